/*
 * Custom Hilt component, a child of SingletonComponent, with ServiceScoped as its scope
 * annotation.
 */
package unnamed;

import dagger.hilt.components.SingletonComponent;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ServiceScoped;

@ServiceScoped
@DefineComponent(parent = SingletonComponent.class)
public interface ServiceComponent {
}

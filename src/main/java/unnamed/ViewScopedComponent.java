/*
 * Defines a Hilt component, a child of ActivityComponent, whose bindings use the ViewScoped scope.
 */
package unnamed;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ViewScoped;

@DefineComponent(parent = ActivityComponent.class)
@ViewScoped
public interface ViewScopedComponent {}

package unnamed;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.FragmentScoped;

/**
 * Fragment dependency container.
 */
@FragmentScoped
@DefineComponent(parent = ActivityComponent.class)
public interface FragmentComponent {
}

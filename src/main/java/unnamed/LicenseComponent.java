package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ViewModelScoped;

/**
 * Hilt component scoped to view models and parented by ActivityRetainedComponent, so its bindings
 * live as long as the retained activity scope.
 */
@DefineComponent(parent = ActivityRetainedComponent.class)
@ViewModelScoped
public interface LicenseComponent {
}

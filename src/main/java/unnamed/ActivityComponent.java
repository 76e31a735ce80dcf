package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ActivityScoped;

/**
 * A Hilt component whose lifetime is tied to an activity.
 */
@DefineComponent(parent = ActivityRetainedComponent.class)
@ActivityScoped
public interface ActivityComponent {
}

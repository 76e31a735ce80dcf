/*
 * Returns a new ActivityRetainedLifecycle on every call, so no instance is shared between callers.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProviderFactory8 {
    public static ActivityRetainedComponentManager.ActivityRetainedLifecycle createInstance() {
        return new ActivityRetainedComponentManager.ActivityRetainedLifecycle();
    }
}

package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProviderFactory8 implements Provider4<ActivityRetainedComponentManager.ActivityRetainedLifecycle> {
    public static ActivityRetainedComponentManager.ActivityRetainedLifecycle createInstance() {
        // Returns a new lifecycle on every call, with no caching.
        return new ActivityRetainedComponentManager.ActivityRetainedLifecycle();
    }
}

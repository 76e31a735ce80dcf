package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

@DaggerGenerated
public final class ContextBoundFactory implements InstanceFactory<WakeUpScheduler> {
    /**
     * Builds a new scheduler on every call; no instance is cached here.
     */
    public static WakeUpScheduler create(Context context) {
        return new WakeUpScheduler(context);
    }
}

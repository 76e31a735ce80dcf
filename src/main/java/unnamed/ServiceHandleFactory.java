package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ServiceHandleFactory {
    /**
     * Builds a new scheduler on every call; no instance is cached here.
     */
    public static WakeUpScheduler create(Context context) {
        return new WakeUpScheduler(context);
    }
}

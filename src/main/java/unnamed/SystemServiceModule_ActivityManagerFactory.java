/*
 * Static Dagger provision that asks the module for the ActivityManager with the given Context and
 * fails on a null result.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_ActivityManagerFactory {
    public static ActivityManager provide(SystemServiceModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActivityManager(context));
    }
}

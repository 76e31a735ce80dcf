/*
 * Static Dagger provision that gets the AppOpsManager from the module for the given Context and
 * rejects a null result.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_AppOpsManagerFactory {
    public static AppOpsManager provide(SystemServiceModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppOpsManager(context));
    }
}

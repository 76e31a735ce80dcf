/*
 * Static Dagger provision that asks the module for the DisplayManager with the given Context and
 * fails on a null result.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_DisplayManagerFactory {
    public static DisplayManager provide(SystemServiceModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDisplayManager(context));
    }
}

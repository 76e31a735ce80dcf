/*
 * Static provider that asks SystemServiceModule for a PowerManager and throws through
 * checkNotNullFromProvides when the module returns null.
 */
package unnamed;

import android.os.PowerManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_PowerManagerFactory {
    public static PowerManager provide(SystemServiceModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePowerManager(context));
    }
}

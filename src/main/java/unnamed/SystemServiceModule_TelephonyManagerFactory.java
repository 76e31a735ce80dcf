/*
 * Static provider that takes the TelephonyManager from SystemServiceModule and rejects a null
 * result through checkNotNullFromProvides instead of injecting it.
 */
package unnamed;

import android.telephony.TelephonyManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_TelephonyManagerFactory {
    public static TelephonyManager provide(SystemServiceModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTelephonyManager(context));
    }
}

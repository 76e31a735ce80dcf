package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_WifiManagerFactory {
  public static WifiManager provide(SystemServiceModule instance, Context context) {
    // A static provider that delegates to the module and passes the result through
    // Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWifiManager(context));
  }
}

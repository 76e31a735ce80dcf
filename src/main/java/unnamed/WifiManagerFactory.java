package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WifiManagerFactory implements Factory<WifiManager> {
  public static WifiManager provideWifiManager(SystemServiceModule instance, Context context) {
    // A static provider that delegates to the module and passes the result through
    // Preconditions.d.
    return Preconditions.d(instance.provideWifiManager(context));
  }
}

package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DevicePolicyManagerFactory implements Provider4<DevicePolicyManager> {
  /**
   * Fails through checkNotNull instead of returning a null service.
   */
  public static DevicePolicyManager provideDevicePolicyManager(SystemServiceModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getSystemService(context));
  }
}

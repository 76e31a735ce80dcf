/*
 * Static Dagger provision of the DevicePolicyManager: it passes the given Context to the module's
 * provider method and returns what that method builds.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_DevicePolicyManagerFactory {
  /**
   * Fails through checkNotNull instead of returning a null service.
   */
  public static DevicePolicyManager provide(SystemServiceModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDevicePolicyManager(context));
  }
}

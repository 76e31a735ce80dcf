/*
 * Gets the device admin ComponentName for the given context from
 * CommonModule.provideDeviceAdminComponent. A null result throws instead of being returned.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CommonModule_DeviceAdminComponentFactory {
  public static ComponentName provide(CommonModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeviceAdminComponent(context));
  }
}

/*
 * Dagger glue that passes device info to NativeEnvironmentModule for a CPU architecture value and
 * throws if the module returns null.
 */
package unnamed;

import javax.inject.Provider;
import com.quanorix.commoncore.androidapi.DeviceInfo;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AndroidApiFactory implements Provider<DeviceInfo.CpuArch> {
  public static DeviceInfo.CpuArch provideAndroidApi(NativeEnvironmentModule instance,
      DeviceInfo deviceInfo) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideApiFactory(deviceInfo));
  }
}

/*
 * Returns the device CPU architecture from provideApiFactory, the kind of value
 * LibraryBitness.forAbi maps, for example ARM_64 to LIB_64_BIT.
 */
package unnamed;

import com.quanorix.commoncore.androidapi.DeviceInfo;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NativeEnvironmentModule_PropertiesReaderFactory {
  public static DeviceInfo.CpuArch provide(NativeEnvironmentModule instance, DeviceInfo deviceInfo) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideApiFactory(deviceInfo));
  }
}

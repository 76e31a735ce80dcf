/*
 * Builds the native environment parameter map by handing the device info provider, both settings
 * stores, storage paths, the files and cache folders and DeviceInfo2 to
 * provideNativeEnvironmentParams.
 */
package unnamed;

import com.quanorix.commoncore.androidapi.DeviceInfo;

import dagger.internal.DaggerGenerated;

import java.io.File;
import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
public final class NativeEnvironmentModule_PropertiesFactory {
  public static Map<String, String> provide(NativeEnvironmentModule instance, Provider<DeviceInfo> deviceInfoProvider,
      SettingsRepository settingsRepository, AppSettings2 appSettings, StoragePaths storagePaths, File filesDir,
      File cacheDir, DeviceInfo2 deviceInfo2) {
    // Only DeviceInfo arrives as a Provider; the other arguments are built instances. A null map
    // fails here instead of reaching callers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNativeEnvironmentParams(
        deviceInfoProvider, settingsRepository, appSettings, storagePaths, filesDir, cacheDir, deviceInfo2));
  }
}

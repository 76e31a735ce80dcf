/*
 * Static provider helper that passes every dependency it receives to the module's
 * provideNativeEnvironmentParams and returns the resulting string map, failing through Dagger's
 * checkNotNullFromProvides if the module returns null.
 */
package unnamed;

import javax.inject.Provider;
import com.quanorix.commoncore.androidapi.DeviceInfo;

import dagger.internal.DaggerGenerated;

import java.io.File;
import java.util.Map;

@DaggerGenerated
public final class DeviceInfoMapFactory implements Provider<Map<String, String>> {

  public static Map<String, String> provideInfoMap(NativeEnvironmentModule instance,
      Provider<DeviceInfo> deviceInfoProvider, PreferenceStore settingRepository, AppSettings2 appSettings,
      StoragePaths storagePaths, File filesDir, File externalFilesDir,
      DeviceInfo2 deviceInfoProvider2) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNativeEnvironmentParams(deviceInfoProvider, settingRepository, appSettings, storagePaths, filesDir, externalFilesDir, deviceInfoProvider2));
  }
}

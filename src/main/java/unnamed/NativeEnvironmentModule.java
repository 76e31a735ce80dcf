/*
 * Hilt module in the singleton component that supplies the map of native environment parameters
 * and the device CPU architecture. provideNativeEnvironmentParams collects values from device
 * info, settings, app settings and storage paths into a new HashMap under fixed keys. Boolean
 * settings are turned into "1" or "0" by toFlag.
 */
package unnamed;

import javax.inject.Provider;
import dagger.hilt.components.SingletonComponent;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.androidapi.DeviceInfo;
import com.quanorix.nativeapi.hilt.qualifiers.DefaultNativeEnvironmentParams;
import com.quanorix.next.hilt.qualifier.CacheDirectory;
import com.quanorix.next.hilt.qualifier.FilesDirectory;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@Module
@InstallIn(SingletonComponent.class)
public class NativeEnvironmentModule {

    @DefaultNativeEnvironmentParams
    @Provides
    public Map<String, String> provideNativeEnvironmentParams(@NonNull Provider<DeviceInfo> deviceInfoProvider,
            @NonNull SettingsRepository settingsRepository,
            @NonNull AppSettings2 appSettings,
            @NonNull StoragePaths storagePaths,
            @FilesDirectory @NonNull File filesDir,
            @CacheDirectory @NonNull File cacheDir,
            @NonNull DeviceInfo2 deviceInfo2) {

        // The provider method has no scope annotation, so each injection builds a fresh map from
        // the current settings.
        Map<String, String> params = new HashMap<>();

        // The DeviceInfo provider is resolved once and the instance is reused for every
        // device-related key below.
        DeviceInfo deviceInfo = deviceInfoProvider.get();

        // common settings
        String countryCode = settingsRepository.getValue3(SettingKeys2.USER_COUNTRY);
        // A blank or null stored country falls back to the device UUID. For example, a stored ""
        // puts deviceInfo.getUuid() under COUNTRY.
        params.put("COUNTRY", StringUtils.isBlank(countryCode) ? deviceInfo.getUuid() : countryCode);
        params.put("LANG", deviceInfo.getLanguage2());
        params.put("OS_VERSION", deviceInfo.getOsVersion());

        // app settings & usage details
        params.put("APP_VERSION", deviceInfo2.getBuildVersionName());
        params.put("PRODUCT_TYPE", deviceInfo2.getProductType());
        // A stored rooted flag of true becomes "1", and false becomes "0".
        params.put("APP_IS_ROOTED", toFlag(settingsRepository.getValue3(SettingKeys2.DEVICE_ROOTED)));
        params.put("DEVICE_ID", deviceInfo.getAndroidId());
        // APP_IS_GOOGLE_PLAY comes from the optInEnabled app setting, converted by the same
        // "1"/"0" rule.
        params.put("APP_IS_GOOGLE_PLAY",
                   toFlag(appSettings.get(AppSettings2.optInEnabled)));
        String seatId = settingsRepository.getValue3(SettingKeys2.ECP_SEAT_ID);
        // APP_SEAT_ID is added only when a non-blank seat id is stored, so consumers must handle
        // the key being absent.
        if (!StringUtils.isBlank(seatId)) {
            params.put("APP_SEAT_ID", seatId);
        }

        // paths or files for current product
        params.put("ENV_WORKING_DIR",
                   filesDir.getAbsolutePath() + File.separator);
        params.put("ENV_CACHE_DIR", cacheDir.getAbsolutePath() + File.separator);
        params.put("ENV_LOGS_DIR", storagePaths.getExternalFilesDir("logs"));
        // ENV_WORKING_DIR and ENV_BREAKPAD_DUMPS_PATH get the same value, the files directory's
        // absolute path with a trailing separator. ENV_LOGS_DIR is taken from storagePaths as is.
        params.put("ENV_BREAKPAD_DUMPS_PATH",
                   filesDir.getAbsolutePath() + File.separator);

        return params;
    }

    @Provides
    public DeviceInfo.CpuArch provideApiFactory(DeviceInfo deviceInfo) {
        return deviceInfo.getCpuArch();
    }

    /**
     * Maps true to "1" and false to "0", the encoding used for every boolean parameter in the map.
     */
    public final String toFlag(boolean value) {
        return value ? "1" : "0";
    }

}

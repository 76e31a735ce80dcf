package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * Reads system settings of the device: automatic date and time, automatic time zone and data
 * roaming. A setting that cannot be read counts as off.
 */
public class SettingsHelper implements ObjectResolver {

    public static boolean isGlobalSettingOn(String name) {
        try {
            ContentResolver resolver = ServiceLocator.getAppContext().getContentResolver();
            return Settings.Global.getInt(resolver, name, 0) != 0;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Whether mobile data may be used while roaming.
     */
    public static boolean isSettingEnabled() {
        return isGlobalSettingOn(Settings.Global.DATA_ROAMING);
    }

    public boolean isTimeSyncEnabled() {
        return isGlobalSettingOn(Settings.Global.AUTO_TIME);
    }

    public boolean isTimeZoneSyncEnabled() {
        return isGlobalSettingOn(Settings.Global.AUTO_TIME_ZONE);
    }
}

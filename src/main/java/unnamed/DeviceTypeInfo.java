/*
 * Extends the library's device information with the app's product settings: the constructor passes
 * every other injected dependency unchanged to DeviceInfo and keeps the product settings in its
 * own field.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commoncore.androidapi.DeviceInfo;

import javax.inject.Inject;

/**
 * The device information bound for the application; CommonModule hands it out as {@link DeviceInfo}.
 * It also keeps the product settings it was built with.
 */
public class DeviceTypeInfo extends DeviceInfo {
    @NonNull
    public final AppSettings2 productSettings;

    /**
     * The four system managers are marked nullable and may be injected as null; they reach the
     * superclass as given, while every other parameter is marked non-null.
     */
    @Inject
    public DeviceTypeInfo(@NonNull SettingsRepository preferences, @NonNull PermissionChecker permissions,
                          @Nullable TelephonyManager telephonyManager, @Nullable WifiManager wifiManager,
                          @Nullable ActivityManager activityManager, @Nullable UiModeManager uiModeManager,
                          @NonNull ContentResolver contentResolver, @NonNull StoragePaths storagePaths,
                          @NonNull AppSettings2 productSettings, @NonNull CountryCodeProvider uuidProvider) {
        // Java requires the super call first, so productSettings is still null while the
        // superclass constructor runs.
        super(preferences, permissions, telephonyManager, wifiManager, activityManager, uiModeManager,
                contentResolver, storagePaths, uuidProvider);
        this.productSettings = productSettings;
    }
}

/*
 * Decides whether a feature is on by reading one or two boolean settings through
 * SettingsRepository, while isAlwaysEnabled and isFeatureAllowed return true unconditionally.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public class ChannelFeatureChecker {

    public final SettingsRepository settings;

    @Inject
    public ChannelFeatureChecker(@NonNull SettingsRepository settings) {
        this.settings = settings;
    }

    public boolean isEnabled() {
        boolean flag = settings.getValue3(ConfigurationKey.FEATURE_ENABLED);
        // Below Android 8.0 (Oreo) both flags must be true, so FEATURE_ENABLED true with
        // PRE_OREO_FEATURE_ENABLED false yields false; on Oreo and later only the first flag
        // counts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            flag = flag && settings.getValue3(ConfigurationKey.PRE_OREO_FEATURE_ENABLED);
        }
        return flag;
    }

    public boolean isAlwaysEnabled() {
        return true;
    }

    public boolean isFeatureAllowed() {
        return true;
    }

}

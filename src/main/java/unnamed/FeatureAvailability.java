/*
 * Answers whether a product module is enabled. Most modules read one boolean setting from
 * settings, ANTISPAM asks statusProvider, COMMON is always enabled, and any module not listed is
 * disabled. The link from each module to its setting key lives only in this switch, so changing
 * which setting gates a module means editing its case.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeatureAvailability {

    @NonNull
    public SettingsKeys settings;
    @Nullable
    public CallScreeningStatusProvider statusProvider;

    public FeatureAvailability(@NonNull SettingsKeys settings, @Nullable CallScreeningStatusProvider statusProvider) {
        this.settings = settings;
        this.statusProvider = statusProvider;
    }

    public boolean isFeatureEnabled(@NonNull ProductModule module) {
        boolean enabled;
        // Switching on a null module throws NullPointerException before any case runs.
        switch (module) {
            case ANTIVIRUS:
                enabled = settings.get(AntitheftSettings.wipeEnabled);
                break;
            case ANTITHEFT:
                enabled = settings.get(AntitheftSettings.lockEnabled);
                break;
            case APPLOCK:
                enabled = settings.get(AntitheftSettings.findEnabled);
                break;
            case ANTIPHISHING:
                enabled = settings.get(AntitheftSettings.contactsEnabled);
                break;
            case ANTISPAM:
                // A null provider counts as disabled. Otherwise every status except NOT_AVAILABLE
                // counts as enabled, so a provider that is present but in any other state enables
                // the module.
                enabled = statusProvider != null && statusProvider.computeStatus() != AvailabilityState.NOT_AVAILABLE;
                break;
            case BANKING:
                enabled = settings.get(AntitheftSettings.smsCommandsEnabled);
                break;
            case CONNECTED_HOME:
                enabled = settings.get(AntitheftSettings.sirenEnabled);
                break;
            case SECURITY_AUDIT:
                enabled = settings.get(SettingsKeys.booleanFalseSetting1);
                break;
            case COMMON:
                enabled = true;
                break;
            default:
                enabled = false;
                break;
        }
        return enabled;
    }
}

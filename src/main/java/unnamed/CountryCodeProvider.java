/*
 * Returns the user's country code in upper case. It prefers the value stored in settings and falls
 * back to the SIM country, which it then stores so later calls find it there.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.androidapi.SimInfoProvider;

import java.util.Locale;

import javax.inject.Inject;

public class CountryCodeProvider implements HiltScreenComponent {
    public final SimInfoProvider deviceInfo;
    public final SettingsRepository preferences;

    @Inject
    public CountryCodeProvider(@NonNull SimInfoProvider simInfoProvider, SettingsRepository settingsRepository) {
        this.deviceInfo = simInfoProvider;
        this.preferences = settingsRepository;
    }

    public String getCountryCode() {
        String readStoredCountryCode = readStoredCountryCode();
        if (StringUtils.isBlank(readStoredCountryCode)) {
            readStoredCountryCode = readDeviceCountryCode();
            storeCountryCode(readStoredCountryCode);
        }
        // The fallback is stored as read, before uppercasing. Locale.ROOT keeps the uppercasing
        // independent of the device locale, so "de" becomes "DE".
        return readStoredCountryCode.toUpperCase(Locale.ROOT);
    }

    public final String readDeviceCountryCode() {
        return this.deviceInfo.getSimCountry();
    }

    public final String readStoredCountryCode() {
        return this.preferences.getValue3(SettingKeys2.USER_COUNTRY);
    }

    public void storeCountryCode(String str) {
        this.preferences.setValue(SettingKeys2.USER_COUNTRY, str);
    }
}

package unnamed;

import androidx.annotation.NonNull;

import javax.inject.Inject;

/**
 * The application's language. The user's choice is kept in the settings as a locale code such as
 * "en_US"; while none is chosen the device language is used.
 */
public class LanguageProvider implements HiltScreenComponent {

    @NonNull
    public final SettingsRepository settings;
    @NonNull
    public final AppSettings2 appSettings;
    @NonNull
    public final DeviceLockChecker deviceLockChecker;

    @Inject
    public LanguageProvider(@NonNull SettingsRepository settings, @NonNull AppSettings2 appSettings,
                            @NonNull DeviceLockChecker deviceLockChecker) {
        this.settings = settings;
        this.appSettings = appSettings;
        this.deviceLockChecker = deviceLockChecker;
    }

    /**
     * The code the user chose; blank while none is chosen.
     */
    public String getSelectedLanguage() {
        return settings.getValue3(SettingKeys2.APPLICATION_LANGUAGE);
    }

    public String getLanguageCode() {
        return getSelectedLanguage();
    }

    /**
     * The language in use: the chosen one, else the device language.
     */
    public String getCurrentLanguage() {
        String selected = getSelectedLanguage();
        return StringUtils.isBlank(selected) ? ResourceLocaleUtils.getDefaultLocaleName() : selected;
    }

    public String getLanguage() {
        return getCurrentLanguage();
    }
}

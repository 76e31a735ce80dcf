package unnamed;

import java.util.Locale;

/**
 * The language the user chose for the app. Activities read it in attachBaseContext, before
 * injection runs, so it is read straight from the application settings.
 */
public class LanguageRepository extends ResourceHolder implements ObjectResolver {

    /**
     * A locale code such as "en_US"; blank while the user has chosen none, which keeps the
     * system language.
     */
    public String getLanguageCode() {
        return ServiceLocator.getComponent(SettingsRepository.class).getValue3(SettingKeys2.APPLICATION_LANGUAGE);
    }

    public Locale getLocale() {
        return ResourceLocaleUtils.parseLocale(getLanguageCode());
    }
}

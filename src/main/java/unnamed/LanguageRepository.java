package unnamed;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The language the user chose for the app. Activities read it in attachBaseContext, before
 * injection runs, so it is read straight from the application settings.
 */
public class LanguageRepository extends ResourceHolder implements ObjectResolver {
    /**
     * Gets the code passed to setLocale, after the setting is written.
     */
    public final MutableLiveValue<String> localeChanges = new MutableLiveValue<>();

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

    /**
     * The code of the language in use as LanguageRegistry lists it first: "SYSTEM_DEFAULT" while
     * none is chosen, and a code sharing its name with an earlier one ("iw") gives that one ("he").
     */
    public String getCurrentLocaleCode() {
        String code = getLanguageCode();
        if (StringUtils.isBlank(code)) {
            return AppConstants.SYSTEM_DEFAULT;
        }
        LanguageRegistry.LanguageInfo found = LanguageRegistry.findLanguage(code);
        if (found == null) {
            return code;
        }
        for (LanguageRegistry.LanguageInfo info : LanguageRegistry.languages) {
            if (info.getNameResId() == found.getNameResId()) {
                return info.getCode();
            }
        }
        return found.getCode();
    }

    /**
     * The registry's codes in display order, each language once (Hebrew is listed under "he").
     */
    public List<String> getAvailableLocaleCodes() {
        List<String> codes = new ArrayList<>();
        Set<Integer> names = new HashSet<>();
        for (LanguageRegistry.LanguageInfo info : LanguageRegistry.languages) {
            if (names.add(info.getNameResId())) {
                codes.add(info.getCode());
            }
        }
        return codes;
    }

    /**
     * String id of the language's name; a code the registry does not list gets the system
     * default's name.
     */
    public int getLanguageName(String localeCode) {
        LanguageRegistry.LanguageInfo info = LanguageRegistry.findLanguage(localeCode);
        return info != null ? info.getNameResId() : LanguageRegistry.languages[0].getNameResId();
    }

    /**
     * String id of the name of the language in use.
     */
    public int getSelectedLocale() {
        return getLanguageName(getCurrentLocaleCode());
    }

    /**
     * Stores the chosen code; "SYSTEM_DEFAULT" is stored blank, so the device language is used.
     */
    public void setLocale(String localeCode) {
        String code = AppConstants.SYSTEM_DEFAULT.equals(localeCode) ? "" : localeCode;
        ServiceLocator.getComponent(SettingsRepository.class).setValue(SettingKeys2.APPLICATION_LANGUAGE, code);
        localeChanges.setValue(localeCode);
    }

    public LiveData<String> getLocaleChanges() {
        return localeChanges;
    }
}

package unnamed;

import java.util.List;

/**
 * Static access to the application settings for legacy code; every call goes to the
 * SettingsRepository of the running application.
 */
@Deprecated
public final class ItemStoreUtils {

    public static SettingsRepository getRepository() {
        return ServiceLocator.getComponent(SettingsRepository.class);
    }

    public static <T> T get(ConfigSetting<T> setting) {
        return getRepository().getValue3(setting);
    }

    /**
     * Listeners of the setting are told about the new value.
     */
    public static <T> void set(ConfigSetting<T> setting, T value) {
        getRepository().setValue(setting, value);
    }

    public static boolean contains(ConfigSetting<?> setting) {
        return getRepository().hasValue(setting);
    }

    public static void remove(ConfigSetting<?> setting) {
        getRepository().removeValue(setting);
    }

    public static void addListener(ConfigSetting<?> setting, ItemValue listener) {
        getRepository().addListener(setting, listener);
    }

    public static <T extends ReadyState> List<T> getList(ConfigSetting<T> setting) {
        return getRepository().getList(setting);
    }
}

package unnamed;

import java.util.List;
import java.util.Map;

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

    /**
     * Listeners of the list are told about the new item.
     */
    public static <T extends ReadyState> void addItem(ConfigSetting<T> setting, T item) {
        getRepository().addListItem(setting, item);
    }

    /**
     * Stores the changed item in the list slot its state names.
     */
    public static <T extends ReadyState> void updateItem(ConfigSetting<T> setting, T item) {
        getRepository().updateListItem(setting, item);
    }

    public static <T extends ReadyState> void removeItem(ConfigSetting<T> setting) {
        getRepository().deleteList(setting);
    }

    public static void putAll(Map<ConfigSetting<?>, Object> values) {
        getRepository().setValues(values);
    }
}

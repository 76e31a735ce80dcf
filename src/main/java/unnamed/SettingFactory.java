package unnamed;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * Base of the classes that declare settings as static ConfigSetting fields, with the helpers they
 * build them with, and the parsers for model values taken from a remote configuration.
 * The helpers differ only in the names the settings classes use for them; the ones with a role
 * take the role that may change the setting.
 */
public class SettingFactory {

    public static <T> ConfigSetting<T> setting(String key, Class<T> type, T defaultValue) {
        return new ConfigSetting<>(key, type, defaultValue);
    }

    public static <T> ConfigSetting<T> create(String key, Class<T> type, T defaultValue) {
        return setting(key, type, defaultValue);
    }

    public static <T> ConfigSetting<T> createSetting(String key, Class<T> type, T defaultValue) {
        return setting(key, type, defaultValue);
    }

    public static <T> ConfigSetting<T> createInternal(String key, Class<T> type, T defaultValue) {
        return setting(key, type, defaultValue);
    }

    public static <T> ConfigSetting<T> createGlobal(String key, Class<T> type, T defaultValue) {
        return setting(key, type, defaultValue);
    }

    public static <T> ConfigSetting<T> createShared(String key, Class<T> type, T defaultValue) {
        return setting(key, type, defaultValue);
    }

    public static <T> ConfigSetting<T> createManaged(String key, Class<T> type, T defaultValue) {
        return setting(key, type, defaultValue);
    }

    public static <T> ConfigSetting<T> createBooleanSetting(String key, Class<T> type, T defaultValue) {
        return setting(key, type, defaultValue);
    }

    public static <T> ConfigSetting<T> createOptionalSetting(String key, Class<T> type, T defaultValue) {
        return setting(key, type, defaultValue);
    }

    public static <T> ConfigSetting<T> userSetting(String key, Class<T> type, T defaultValue) {
        return setting(key, type, defaultValue);
    }

    /** A setting delivered by the server configuration. */
    public static <T> ConfigSetting<T> serverSetting(String key, Class<T> type, T defaultValue) {
        return new ConfigSetting<>(key, type, defaultValue, SettingScope.CONFIGURATION_SETTING);
    }

    public static <T> ConfigSetting<T> settingForRole(String key, Class<T> type, T defaultValue, ActionRequest role) {
        return setting(key, type, defaultValue);
    }

    public static <T> ConfigSetting<T> userSettingForRole(String key, Class<T> type, T defaultValue, ActionRequest role) {
        return settingForRole(key, type, defaultValue, role);
    }

    public static <T> ConfigSetting<T> createWithRequest(String key, Class<T> type, T defaultValue, ActionRequest role) {
        return settingForRole(key, type, defaultValue, role);
    }

    public static <T> ConfigSetting<T> createWithAccess(String key, Class<T> type, T defaultValue, ActionRequest role) {
        return settingForRole(key, type, defaultValue, role);
    }

    /**
     * Builds an object-valued setting value from a JSON object of the remote configuration; null
     * when the object can't be read.
     */
    public static Object parseModel(Class<?> type, JSONObject json) {
        JsonConfigSource source = new JsonConfigSource();
        if (json == null || !source.parseConfig(json)) {
            return null;
        }
        try {
            ObjectValued model = (ObjectValued) type.newInstance();
            model.readFrom(source);
            return model;
        } catch (Exception e) {
            Logger2.logError(SettingFactory.class, "parseModel", e);
            return null;
        }
    }

    /**
     * Builds the items of a list-valued setting, one per JSON object, each keeping its position;
     * values that can't be read are left out.
     */
    public static List<Object> parseModelList(Class<?> type, List<Object> values) {
        List<Object> result = new LinkedList<>();
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            Object model = value instanceof JSONObject ? parseModel(type, (JSONObject) value) : null;
            if (model != null) {
                ((ListValued) model).setIndex(i);
                result.add(model);
            }
        }
        return result;
    }
}

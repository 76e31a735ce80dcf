/*
 * Every helper except serverSetting ends in the three-argument ConfigSetting constructor, so the
 * settings built with those helpers share the same scope. serverSetting alone passes
 * SettingScope.CONFIGURATION_SETTING.
 */
package unnamed;

/**
 * Base of the classes that declare settings as static ConfigSetting fields, with the helpers they
 * build them with.
 * The helpers differ only in the names the settings classes use for them; the ones with a role
 * take the role that may change the setting.
 */
public class SettingFactory {

    /**
     * Each call builds a new ConfigSetting, so two declarations with the same key give two
     * separate objects; nothing here compares keys.
     */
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

    /**
     * T is not limited to Boolean here; the type argument alone decides the value type of the
     * setting.
     */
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
        // This is the only helper that passes a scope, so moving a declaration to or from
        // serverSetting changes the setting's scope.
        return new ConfigSetting<>(key, type, defaultValue, SettingScope.CONFIGURATION_SETTING);
    }

    /**
     * The role argument doesn't reach the ConfigSetting; the result equals setting(key, type,
     * defaultValue) for any role, including null.
     */
    public static <T> ConfigSetting<T> settingForRole(String key, Class<T> type, T defaultValue, ActionRequest role) {
        return setting(key, type, defaultValue);
    }

    /**
     * This helper and the two after it forward to settingForRole, so their results match it for
     * the same arguments.
     */
    public static <T> ConfigSetting<T> userSettingForRole(String key, Class<T> type, T defaultValue, ActionRequest role) {
        return settingForRole(key, type, defaultValue, role);
    }

    public static <T> ConfigSetting<T> createWithRequest(String key, Class<T> type, T defaultValue, ActionRequest role) {
        return settingForRole(key, type, defaultValue, role);
    }

    public static <T> ConfigSetting<T> createWithAccess(String key, Class<T> type, T defaultValue, ActionRequest role) {
        return settingForRole(key, type, defaultValue, role);
    }
}

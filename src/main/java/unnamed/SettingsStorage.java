package unnamed;

/**
 * Key/value store of the settings. Writes are committed at once unless auto-commit is disabled;
 * enabling it again commits what was written meanwhile.
 */
public interface SettingsStorage {
    void disableAutoCommit();

    void enableAutoCommit();

    void commit();

    void clear();

    void remove(String key);

    boolean contains(String key);

    int getInt(String key, int defaultValue);

    void putInt(String key, int value);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    long getLong(String name, long defaultValue);

    void putLong(String name, long value);

    String getString(String key, String defaultValue);

    void putString(String key, String value);

    float getFloat(String key, float defaultValue);

    void putFloat(String key, float value);

    Object getValue(ConfigSetting<?> setting);

    void setValue(ConfigSetting<?> setting, Object value);

    Enum<?> getEnum(ConfigSetting<? extends Enum> setting, Enum<?> defaultValue);
}

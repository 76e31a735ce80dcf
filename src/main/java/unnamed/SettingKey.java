package unnamed;

/**
 * A typed setting of the remote configuration with its default; SettingsHolder2 binds it to a
 * config key and holds its value.
 */
public class SettingKey<T> {
    public final Class<T> type;
    public final T defaultValue;

    public SettingKey(Class<T> type, T defaultValue) {
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public Class<T> getType() {
        return type;
    }

    public T getDefaultValue() {
        return defaultValue;
    }
}

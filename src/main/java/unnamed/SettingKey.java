package unnamed;

/**
 * A typed setting of the remote configuration with its default; SettingsHolder2 binds it to a
 * config key and holds its value.
 */
public class SettingKey<T> {
    public final Class<? super T> type;
    public T defaultValue;

    public SettingKey(Class<? super T> type, T defaultValue) {
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public Class<? super T> getType() {
        return type;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    /** Lets one setting default to the value read for another, bound before it. */
    public void setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}

package unnamed;

/**
 * A setting of an exported settings category together with its current value.
 */
public class SettingsCategoryItem {
    public final ConfigSetting<?> setting;
    public final Object value;

    public SettingsCategoryItem(ConfigSetting<?> setting, Object value) {
        this.setting = setting;
        this.value = value;
    }

    public String getKey() {
        return setting.getKey();
    }

    public Class<?> getValueType() {
        return setting.getValueType();
    }

    public Object getValue() {
        return value;
    }
}

package unnamed;

/**
 * Declares a boolean setting.
 */
public class BooleanSettings extends SettingsGroup {

    public interface Keys {
        String KEY = "${748}";
    }

    /**
     * A Boolean setting stored under Keys.KEY.
     */
    public static final SettingKey<Boolean, SharedInstanceHolder> ENABLED_PREF = SettingsGroup.define(Keys.KEY, Boolean.class);

}

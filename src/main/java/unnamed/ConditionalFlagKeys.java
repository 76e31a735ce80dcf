package unnamed;

/**
 * Settings key of the "required" flag kept by FlagsProvider (its "allowed" flag is
 * ConfigurationKey.ALLOWED).
 */
public class ConditionalFlagKeys extends SettingFactory {
    public static final ConfigSetting<Boolean> REQUIRED = create("REQUIRED", Boolean.class, Boolean.FALSE);
}

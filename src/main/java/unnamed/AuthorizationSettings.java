/*
 * Declares four authorization configuration settings through SettingFactory.createSetting, each
 * bound to a string key, a value type and a default; the authorization type defaults to 1 and
 * fingerprint use defaults to true.
 */
package unnamed;

public class AuthorizationSettings extends SettingFactory {

   public final static ConfigSetting<Integer> TYPE_SETTING =
            createSetting("AUTHORIZATION_TYPE", Integer.class, 1);

    public static final ConfigSetting<Boolean> FINGERPRINT_ENABLED_SETTING =
            createSetting("AUTHORIZATION_FINGERPRINT_ENABLED", Boolean.class, true);

    public static final ConfigSetting<String> PIN_SETTING = createSetting("AUTHORIZATION_PIN", String.class, "");

    public static final ConfigSetting<String> PATTERN_SETTING = createSetting("AUTHORIZATION_PATTERN", String.class, "");
}

package unnamed;

public class CarrierConfig extends SettingFactory {

    public static final ConfigSetting<String> KEY_WEB_SERVICE_IMSI;

    static {
        // registered for its side effect only; the setting itself is not kept here
        createSetting("TELEKOM_INSTALL_LICENSE_TOKEN", String.class, "");
        // Both settings default to an empty string.
        KEY_WEB_SERVICE_IMSI = createSetting("TELEKOM_WEB_SERVICE_IMSI", String.class, "");
    }
}

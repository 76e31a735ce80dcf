package unnamed;

/**
 * Each setting pairs a storage key with its type and the default used when no value is stored.
 */
public class ConnectedHomeSettings extends SettingFactory {
    /**
     * Connected Home UI mode; {@link ViewModeSettings.ViewMode#SUMMARY} by default.
     */
    public static final ConfigSetting<ViewModeSettings.ViewMode> UI_MODE = SettingFactory.create("CONNECTED_HOME_UI_MODE", ViewModeSettings.ViewMode.class, ViewModeSettings.ViewMode.SUMMARY);

    /**
     * Indicates whether the Connected Home scan was executed.
     */
    public static final ConfigSetting<Boolean> SCAN_EXECUTED = SettingFactory.create("CONNECTED_HOME_SCAN_EXECUTED", Boolean.class, false);

    /**
     * Indicates whether the automatic network scan is turned on.
     */
    public static final ConfigSetting<Boolean> NETWORK_AUTO_SCAN_STATUS = SettingFactory.create("CONNECTED_HOME_NETWORK_AUTO_SCAN_STATUS", Boolean.class, false);

    /**
     * Indicates last timestamp when the automatic network scan was executed.
     */
    public static final ConfigSetting<Long> NETWORK_AUTO_SCAN_LAST_TIMESTAMP = SettingFactory.create("CONNECTED_HOME_NETWORK_AUTO_SCAN_LAST_TIMESTAMP", Long.class, 0L);

    /**
     * Indicates whether the Connected Home promo notification was shown.
     */
    public static final ConfigSetting<Boolean> PROMO_NOTIFICATION_SHOWN = SettingFactory.create("CONNECTED_HOME_PROMO_NOTIFICATION_SHOWN", Boolean.class, false);

    /**
     * Indicates whether the Connected Home promo should not be shown on dashboard.
     */
    public static final ConfigSetting<Boolean> PROMO_ON_DASHBOARD_SUPPRESSED = SettingFactory.create("CONNECTED_HOME_PROMO_ON_DASHBOARD_SUPPRESSED", Boolean.class, false);

}

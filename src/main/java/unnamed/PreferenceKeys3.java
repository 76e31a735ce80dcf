/*
 * Declares typed configuration settings through SettingFactory.create, each with a string key, a
 * value class and a default. Most are Long timestamps or counters defaulting to 0, and the strings
 * default to "". Callers read and write them through the shared static ConfigSetting fields.
 */
package unnamed;

public class PreferenceKeys3 extends SettingFactory {
    /**
     * Default 0L is the value passed to the factory for a key that was never set.
     */
    public static final ConfigSetting<Long> lastAliveTime = SettingFactory.create("LAST_ALIVE_TIME", Long.class, 0L);

    public static final ConfigSetting<Long> lastUiEventTime = SettingFactory.create("LAST_UI_EVENT_TIME", Long.class, 0L);

    public static final ConfigSetting<Long> uiSilent40DaysTime = SettingFactory.create("UI_SILENT_40_DAYS_TIME", Long.class, 0L);

    public static final ConfigSetting<Long> uiSilent60DaysTime = SettingFactory.create("UI_SILENT_60_DAYS_TIME", Long.class, 0L);

    public static final ConfigSetting<Long> killed60DaysTime = SettingFactory.create("KILLED_60_DAYS_TIME", Long.class, 0L);

    /**
     * Off by default.
     */
    public static final ConfigSetting<Boolean> retentionRateTrackingEnabled = SettingFactory.create("RETENTION_RATE_TRACKING_ENABLED", Boolean.class, false);

    /**
     * Integer counter of a tracked day, starting at 0.
     */
    public static final ConfigSetting<Integer> retentionRateLastTrackedDay = SettingFactory.create("RETENTION_RATE_LAST_TRACKED_DAY", Integer.class, 0);

    public static final ConfigSetting<Boolean> retentionPremiumExpiredActive = SettingFactory.create("RETENTION_PREMIUM_EXPIRED_ACTIVE", Boolean.class, false);

    public static final ConfigSetting<Long> retentionPremiumExpiredTimestamp = SettingFactory.create("RETENTION_PREMIUM_EXPIRED_TIMESTAMP", Long.class, 0L);

    /**
     * Default is -Float.MAX_VALUE, the most negative finite float, rather than 0.
     */
    public static final ConfigSetting<Float> retentionPremiumExpiredLastTrackedDay = SettingFactory.create("RETENTION_PREMIUM_EXPIRED_LAST_TRACKED_DAY", Float.class, (-3.4028235E38F));

    /**
     * Holds configuration as a String, empty by default.
     */
    public static final ConfigSetting<String> charonReportingConfiguration = SettingFactory.create("CHARON_REPORTING_CONFIGURATION", String.class, "");

    public static final ConfigSetting<Long> lastSentPeriodicStatisticsTimestamp = SettingFactory.create("LAST_SENT_PERIODIC_STATISTICS_TIMESTAMP", Long.class, 0L);

    public static final ConfigSetting<String> lastCriticalError = SettingFactory.create("LAST_CRITICAL_ERROR", String.class, "");

    public static final ConfigSetting<Long> lastSentLicenseSnapshot = SettingFactory.create("LAST_SENT_LICENSE_SNAPSHOT", Long.class, 0L);

    public static final ConfigSetting<Long> nativeErrorsEnabledTimestamp = SettingFactory.create("NATIVE_ERRORS_ENABLED_TIMESTAMP", Long.class, 0L);

    public static final ConfigSetting<Long> charonStatsTimestamp = SettingFactory.create("CHARON_STATS_TIMESTAMP", Long.class, 0L);

    /**
     * The only setting here with a null default, so readers of it must handle null.
     */
    public static final ConfigSetting<TrackedExceptions> lastTrackedExceptions = SettingFactory.create("LAST_TRACKED_EXCEPTIONS", TrackedExceptions.class, null);

    public static final ConfigSetting<Long> breakpadLastReportTimestamp = SettingFactory.create("BREAKPAD_LAST_REPORT_TIMESTAMP", Long.class, 0L);

    /**
     * Integer count starting at 0.
     */
    public static final ConfigSetting<Integer> breakpadDailyReports = SettingFactory.create("BREAKPAD_DAILY_REPORTS", Integer.class, 0);

    /**
     * Permission lists are kept as single Strings, empty by default.
     */
    public static final ConfigSetting<String> grantedPermissions = SettingFactory.create("GRANTED_PERMISSIONS", String.class, "");

    public static final ConfigSetting<String> lostPermissions = SettingFactory.create("LOST_PERMISSIONS", String.class, "");

    /**
     * Counters start at 0.
     */
    public static final ConfigSetting<Integer> permissionsLost = SettingFactory.create("PERMISSIONS_LOST", Integer.class, 0);

    public static final ConfigSetting<Integer> lastMonthPermissionsLost = SettingFactory.create("LAST_MONTH_PERMISSIONS_LOST", Integer.class, 0);

    /**
     * Long start date for the monthly lost-permission count.
     */
    public static final ConfigSetting<Long> lastMonthPermissionsLostStartDate = SettingFactory.create("LAST_MONTH_PERMISSIONS_LOST_START_DATE", Long.class, 0L);
}

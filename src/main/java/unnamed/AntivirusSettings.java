/*
 * Declares the antivirus category's settings as static ConfigSetting constants, each built by
 * SettingFactory from a key string, a value type and a default. Three factory methods appear:
 * create, createInternal, and createWithAccess, which also takes an ActionRequest access level.
 * Other code reads and writes stored values through these constants; ExternalMediaHandler, for
 * example, keeps its media list in externalMediaList.
 */
package unnamed;

import com.quanorix.commoncore.core.settings.SettingsCategories;
import com.quanorix.commoncore.core.settings.SettingsCategoryIdentifier;
import com.quanorix.externalmedia.entity.ExternalMedia;

@SettingsCategoryIdentifier(SettingsCategories.ANTIVIRUS)
public class AntivirusSettings extends SettingFactory {
    public static final ConfigSetting<Boolean> realTimeProtection = SettingFactory.create(
            "ANTIVIRUS_REAL_TIME_PROTECTION", Boolean.class, true);
    public static final ConfigSetting<Boolean> scheduledScanActive = SettingFactory.create(
            "ANTIVIRUS_ACTIVE_SCHEDULED_SCAN", Boolean.class, false);
    public static final ConfigSetting<Boolean> scanWhileCharging = SettingFactory.create(
            "ANTIVIRUS_SCAN_WHILE_CHARGING", Boolean.class, true);
    /**
     * This is the only setting here given an explicit access level, ActionRequest.EVERYONE.
     */
    public static final ConfigSetting<Integer> lastScanDbVersion = SettingFactory.createWithAccess(
            "ANTIVIRUS_LAST_SCAN_DB_VERSION", Integer.class, 0, ActionRequest.EVERYONE);
    public static final ConfigSetting<Integer> lastKnownDbVersionBuild = SettingFactory.createInternal(
            "ANTIVIRUS_LAST_KNOWN_DB_VERSION_BUILD", Integer.class, 0);
    public static final ConfigSetting<String> lastKnownDbVersionString = SettingFactory.createInternal(
            "ANTIVIRUS_LAST_KNOWN_DB_VERSION_STRING", String.class, "");
    public static final ConfigSetting<Integer> databaseUpdateInterval = SettingFactory.create(
            "ANTIVIRUS_DATABASE_UPDATE_INTERVAL", Integer.class, 60 * 24);  // 60 minutes * 24 hours

    static {
        // Static initializers run in textual order, so this call runs after databaseUpdateInterval
        // is built and before detectUnwantedApplications. No field keeps the setting it returns.
        SettingFactory.create("ANTIVIRUS_BLOCK_UNRESOLVED_THREATS", Boolean.class, false);
    }

    public static final ConfigSetting<Boolean> detectUnwantedApplications = SettingFactory.create(
            "ANTIVIRUS_DETECT_UNWANTED_APPLICATIONS", Boolean.class, false);
    /**
     * Declared with the element class ThreatItem and a null default. This is the same shape as
     * externalMediaList, which ExternalMediaHandler handles as a list of items through getItems,
     * addItem, remove and clear.
     */
    public static final ConfigSetting<ThreatItem> ignoreThreatsList = SettingFactory.create(
            "ANTIVIRUS_IGNORE_THREATS_LIST", ThreatItem.class, null);
    public static final ConfigSetting<ThreatInfoState> ignoredSpywareList = SettingFactory.createInternal(
            "ANTIVIRUS_IGNORED_SPYWARE_LIST", ThreatInfoState.class, null);
    /**
     * Long settings take 0l, a long literal, as their default so the value matches the Long.class
     * type.
     */
    public static final ConfigSetting<Long> spywareNotificationTime = SettingFactory.createInternal(
            "ANTIVIRUS_SPYWARE_NOTIFICATION_TIME", Long.class, 0l);
    public static final ConfigSetting<Integer> dbUpdateServer = SettingFactory.create(
            "ANTIVIRUS_DB_UPDATE_SERVER", Integer.class, 0);
    /**
     * Unlike the other object-typed settings here, this default is a ScheduleConfig.DEFAULT
     * instance rather than null.
     */
    public static final ConfigSetting<ScheduleConfig> scheduledScan = SettingFactory.create("SCHEDULED_SCAN", ScheduleConfig.class, ScheduleConfig.DEFAULT);
    public static final ConfigSetting<AddressConfig> updateMirror = SettingFactory.create(
            "ANTIVIRUS_UPDATE_MIRROR", AddressConfig.class, null);
    /**
     * Both scanner level settings default to 1; this one is built with createInternal, the
     * automatic-scans one with create.
     */
    public static final ConfigSetting<Integer> scannerLevel = SettingFactory.createInternal(
            "SCANNER_LEVEL", Integer.class, 1);
    public static final ConfigSetting<Integer> scannerLevelAutomaticScans = SettingFactory.create(
            "SCANNER_LEVEL_AUTOMATIC_SCANS", Integer.class, 1);
    public static final ConfigSetting<Boolean> cloudHashesCalculated = SettingFactory.createInternal(
            "ANTIVIRUS_CLOUD_HASHES_CALCULATED", Boolean.class, false);
    public static final ConfigSetting<Boolean> oldVirusDbNotificationAutomatically = SettingFactory.create(
            "ANTIVIRUS_OLD_VIRUS_DB_NOTIFICATION_AUTOMATICALLY", Boolean.class, true);
    public static final ConfigSetting<Integer> oldVirusDbNotificationInterval = SettingFactory.create(
            "ANTIVIRUS_OLD_VIRUS_DB_NOTIFICATION_INTERVAL", Integer.class, 7);
    public static final ConfigSetting<Boolean> liveGridReputationEnabled = SettingFactory.create(
            "LIVE_GRID_REPUTATION_SYSTEM_ENABLED", Boolean.class, true);
    public static final ConfigSetting<Boolean> liveGridFeedbackEnabled = SettingFactory.create(
            "LIVE_GRID_FEEDBACK_SYSTEM_ENABLED", Boolean.class, false);
    public static final ConfigSetting<Integer> removableMediaAction = SettingFactory.createInternal(
            "ANTIVIRUS_REMOVABLE_MEDIA_ACTION", Integer.class, 0);
    public static final ConfigSetting<Long> lastOnDemandScanTime = SettingFactory.createInternal(
            "LAST_ON_DEMAND_SCAN_TIME", Long.class, 0l);
    public static final ConfigSetting<Integer> lastOnDemandScanItemsCount = SettingFactory.createInternal(
            "LAST_ON_DEMAND_SCAN_ITEMS_COUNT", Integer.class, 0);
    /**
     * Both estimated file counts start at 1000 until a real value is stored.
     */
    public static final ConfigSetting<Integer> estimatedSmartScanFilesCount = SettingFactory.createInternal(
            "ESTIMATED_SMART_SCAN_FILES_COUNT", Integer.class, 1000);
    public static final ConfigSetting<Integer> estimatedDeepScanFilesCount = SettingFactory.createInternal(
            "ESTIMATED_DEEP_SCAN_FILES_COUNT", Integer.class, 1000);
    /**
     * Holds the removable media ExternalMediaHandler last saw. Its refreshMediaList matches these
     * entries against mounted volumes by content URI, and clearMediaList releases each entry's
     * persisted URI permission before clearing the list.
     */
    public static final ConfigSetting<ExternalMedia> externalMediaList = SettingFactory.createInternal(
            "EXTERNAL_MEDIA_LIST", ExternalMedia.class, null);
    public static final ConfigSetting<Boolean> reportDnaSamplesSent = SettingFactory.createInternal(
            "REPORT_DNA_SAMPLES_SENT", Boolean.class, false);
}

/*
 * Gathers settings keys under the names callers use and makes the rest itself. Each alias field
 * holds the very ConfigSetting object of its source class, so a value written through one name is
 * read back through every other name bound to that same object. Several names here share one key.
 * The settings made here go through SettingFactory.create with a name string, a value type and a
 * default value.
 */
package unnamed;

/**
 * The settings keys that callers name through ConfigurationKey. Most members are the keys of the
 * settings classes (SettingKeys2, SettingsKeys2, AntivirusSettings, ...) under the name those
 * callers use; the rest are the settings of their own that no other class declares.
 */
public class ConfigurationKey extends SettingFactory {

    // Account and association
    public static final ConfigSetting<Integer> UPGRADE_STATE_KEY = SettingKeys2.ECP_AUTHORIZATION_STATE;
    /**
     * ACTIVE_FLAG_KEY and ACCOUNT_ACTIVE are one key object, so true stored through either reads
     * as true through both.
     */
    public static final ConfigSetting<Boolean> ACTIVE_FLAG_KEY = SettingKeys2.ECP_CURRENT_ACCOUNT_VERIFIED;
    public static final ConfigSetting<Boolean> ACCOUNT_ACTIVE = SettingKeys2.ECP_CURRENT_ACCOUNT_VERIFIED;
    /**
     * ACCOUNT_ID_KEY, ACCOUNT_ID and SEAT_DATA_SETTING all hold SettingKeys2.ECP_SEAT_ID; pointing
     * one of them elsewhere would make them read different values.
     */
    public static final ConfigSetting<String> ACCOUNT_ID_KEY = SettingKeys2.ECP_SEAT_ID;
    public static final ConfigSetting<String> ACCOUNT_ID = SettingKeys2.ECP_SEAT_ID;
    /**
     * ACCOUNT_NAME and MY_ACCOUNT both hold the username key.
     */
    public static final ConfigSetting<String> ACCOUNT_NAME = SettingKeys2.ECP_USERNAME;
    public static final ConfigSetting<String> MY_ACCOUNT = SettingKeys2.ECP_USERNAME;
    public static final ConfigSetting<String> SEAT_DATA_SETTING = SettingKeys2.ECP_SEAT_ID;
    /**
     * defaultNameKey and storedNameKey are two separate keys, the device name and the local device
     * name, so writing one leaves the other as it was.
     */
    public static final ConfigSetting<String> defaultNameKey = SettingKeys2.ECP_DEVICE_NAME;
    public static final ConfigSetting<String> storedNameKey = SettingKeys2.ECP_LOCAL_DEVICE_NAME;
    public static final ConfigSetting<String> REGISTRATION_ID = SettingKeys2.FIREBASE_MESSAGING_TOKEN;
    public static final ConfigSetting<String> DEVICE_ID_SOURCE = SettingKeys2.DEVICE_ID;

    // Licence
    public static final ConfigSetting<String> LICENSE_ID = SettingKeys2.LICENSE_USERNAME;
    public static final ConfigSetting<String> LICENSE_KEY = SettingKeys2.LICENSE_PASSWORD;
    public static final ConfigSetting<String> I = SettingKeys2.CURRENT_FEATURE_SET;
    public static final ConfigSetting<PromoCodeResult> PROMO_CONFIGURATION = SettingKeys2.CURRENT_PROMO_CODE;
    public static final ConfigSetting<Boolean> MARKET_ACTIVATION_RETRY_ENABLED = SettingKeys2.LAST_MARKET_PURCHASE_FAILED;
    /**
     * The two acceptance fields are separate keys of different types: an Integer version and a
     * String tag.
     */
    public static final ConfigSetting<Integer> acceptanceVersionKey = SettingKeys2.EULA_ACCEPTED_FOR_VERSION;
    public static final ConfigSetting<String> acceptanceProductKey = SettingKeys2.EULA_ACCEPTED_TAG;
    public static final ConfigSetting<String> INSTALL_REFERRER = SettingKeys2.ANALYTICS_CAMPAIGN_DATA;

    // Application state
    public static final ConfigSetting<Integer> CONFIG_VERSION = SettingKeys2.SETTINGS_VERSION;
    /**
     * PRESCRIPTIONS_STATUS is an Integer key despite its name, shared with
     * SettingKeys2.URL_CATCHER_PRESCRIPTION_VERSION.
     */
    public static final ConfigSetting<Integer> PRESCRIPTIONS_STATUS = SettingKeys2.URL_CATCHER_PRESCRIPTION_VERSION;
    public static final ConfigSetting<String> LOCK_PASSWORD = SettingKeys2.SETTINGS_MASTER_PASSWORD;
    public static final ConfigSetting<Boolean> SMS_TOOL_ELIGIBLE = SettingKeys2.SMS_TOOL_APP_ENABLED;
    public static final ConfigSetting<Boolean> ACTIVATION_ENABLED = SettingKeys2.SMS_TOOL_APP_ACTIVATED;
    /**
     * firstLaunchTime is taken from SettingsKeys2, a different class from the SettingKeys2 used by
     * the other aliases.
     */
    public static final ConfigSetting<Long> firstLaunchTime = SettingsKeys2.firstStartupTimestamp;
    public static final ConfigSetting<Long> LAST_UPDATE_TIMESTAMP = SettingKeys2.UPDATER_LAST_UPDATE_TIME;
    /**
     * LAST_UPDATE_TIME and reportInterval both hold UPDATER_LAST_SUCCESS_UPDATE_TIME, while
     * LAST_UPDATE_TIMESTAMP above holds the separate UPDATER_LAST_UPDATE_TIME key.
     */
    public static final ConfigSetting<Long> LAST_UPDATE_TIME = SettingKeys2.UPDATER_LAST_SUCCESS_UPDATE_TIME;
    public static final ConfigSetting<Long> reportInterval = SettingKeys2.UPDATER_LAST_SUCCESS_UPDATE_TIME;
    /**
     * scanStartTime holds a Long key kept by AntivirusSettings rather than by SettingKeys2.
     */
    public static final ConfigSetting<Long> scanStartTime = AntivirusSettings.lastOnDemandScanTime;

    // Settings of their own
    public static final ConfigSetting<Boolean> FEATURE_ENABLED = create("FEATURE_ENABLED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> PRE_OREO_FEATURE_ENABLED = create("PRE_OREO_FEATURE_ENABLED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> FEATURE_TOGGLE = create("FEATURE_TOGGLE", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> SUBSCRIBER_ID_READABLE = create("SUBSCRIBER_ID_READABLE", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> ALLOWED = create("ALLOWED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> PREMIUM_PROMPT_DISMISSED = create("PREMIUM_PROMPT_DISMISSED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> PREMIUM_OFFER_DISMISSED = create("PREMIUM_OFFER_DISMISSED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> PROTECTION_HIDDEN = create("PROTECTION_HIDDEN", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> PENDING_MIGRATION = create("PENDING_MIGRATION", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> NOTIFICATION_RESET = create("NOTIFICATION_RESET", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> UNINSTALL_ENABLED = create("UNINSTALL_ENABLED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> LICENSE_SELECTION_ENABLED = create("LICENSE_SELECTION_ENABLED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> ACCESSIBILITY_IGNORED = create("ACCESSIBILITY_IGNORED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> SPECIAL_OFFER_ENABLED = create("SPECIAL_OFFER_ENABLED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> FREE_LICENSE_FLAG = create("FREE_LICENSE_FLAG", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> CONFIG_FILE_ENCODED = create("CONFIG_FILE_ENCODED", Boolean.class, Boolean.FALSE);
    /**
     * The Long settings are given 0L as their default.
     */
    public static final ConfigSetting<Long> START_TIME = create("START_TIME", Long.class, 0L);
    public static final ConfigSetting<Long> SPECIAL_OFFER_TIMESTAMP = create("SPECIAL_OFFER_TIMESTAMP", Long.class, 0L);
    /**
     * For promoReferenceTime, reportTimestamp, linkProcessed and catcherState the name passed to
     * create is an upper-case string, not the field name, so renaming these fields leaves that
     * name unchanged.
     */
    public static final ConfigSetting<Long> promoReferenceTime = create("PROMO_REFERENCE_TIME", Long.class, 0L);
    public static final ConfigSetting<Long> reportTimestamp = create("REPORT_TIMESTAMP", Long.class, 0L);
    /**
     * The Integer settings are given 0 as their default.
     */
    public static final ConfigSetting<Integer> linkProcessed = create("LINK_PROCESSED", Integer.class, 0);
    public static final ConfigSetting<Integer> catcherState = create("CATCHER_STATE", Integer.class, 0);
    /**
     * The String settings are made with String.class and an empty default.
     */
    public static final ConfigSetting<String> INSTALL_ID = create("INSTALL_ID", String.class, "");
    public static final ConfigSetting<String> ACTIVATION_KEY = create("ACTIVATION_KEY", String.class, "");
    public static final ConfigSetting<String> ACTIVATION_SOURCE = create("ACTIVATION_SOURCE", String.class, "");
    public static final ConfigSetting<String> DUMP_EXTRA_VALUE = create("DUMP_EXTRA_VALUE", String.class, "");
    public static final ConfigSetting<String> SHARE_LINK_SETTING = create("SHARE_LINK_SETTING", String.class, "");
    public static final ConfigSetting<String> PUSH_TARGET_ID = create("PUSH_TARGET_ID", String.class, "");
    public static final ConfigSetting<String> UNLOCK_SEED = create("UNLOCK_SEED", String.class, "");
    public static final ConfigSetting<String> LOCATION_SOURCES_HASH = create("LOCATION_SOURCES_HASH", String.class, "");
    public static final ConfigSetting<String> LICENSE_PRIMARY_OVERRIDE = create("LICENSE_PRIMARY_OVERRIDE", String.class, "");
    public static final ConfigSetting<String> LICENSE_SECONDARY_OVERRIDE = create("LICENSE_SECONDARY_OVERRIDE", String.class, "");
    public static final ConfigSetting<String> PROFILE_VALUE = create("PROFILE_VALUE", String.class, "");
    public static final ConfigSetting<String> SOURCE_KEY = create("SOURCE_KEY", String.class, "");
}

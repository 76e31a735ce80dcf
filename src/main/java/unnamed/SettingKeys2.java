/*
 * Declares the application's persistent settings and a block of parameter tasks as static
 * constants, all built by inherited factory calls while the class initializes. Each ConfigSetting
 * comes from setting, userSetting, serverSetting, settingForRole or userSettingForRole and gets a
 * key string, a value class and a default. The static blocks make further such calls whose results
 * are stored nowhere. Java runs field initializers and static blocks in source order, so the
 * factory receives entries exactly in the order written here. The task fields use literals that
 * the nested KeyNames interface repeats, so each literal has to be changed in both places
 * together.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.commoncore.common.entities.LoginIdentityType;
import com.quanorix.commoncore.common.entities.OfferNotificationState;
import com.quanorix.commoncore.core.settings.SettingsCategories;
import com.quanorix.commoncore.core.settings.SettingsCategoryIdentifier;
import com.quanorix.commoncore.common.entities.ScanModule;

import java.util.List;

/**
 * Tags the class with the SETTINGS category identifier; a field moved to another class carries
 * that tag only if the new class is annotated the same way.
 */
@SettingsCategoryIdentifier(SettingsCategories.SETTINGS)
public class SettingKeys2 extends SettingFactory {

    /**
     * Unlike every other Boolean built with plain setting in this class, this one defaults to
     * true.
     */
    public static final ConfigSetting<Boolean> INITIAL_APPLICATIONS_LIST_CONSTRUCTION = setting("INITIAL_APPLICATIONS_LIST_CONSTRUCTION", Boolean.class, Boolean.TRUE);
    /**
     * Like every Long setting in this class, both refresh times declare 0 as their default, so
     * code reading them should not take 0 for a real refresh time.
     */
    public static final ConfigSetting<Long> APP_CATEGORIES_REFRESH_TIME = setting("APP_CATEGORIES_REFRESH_TIME", Long.class, 0L);
    public static final ConfigSetting<Long> APP_CATEGORIES_UNRESOLVED_REFRESH_TIME = setting("APP_CATEGORIES_UNRESOLVED_REFRESH_TIME", Long.class, 0L);
    /**
     * Object-valued settings such as this holder and the reject counter below declare null as
     * their default, so readers must handle null rather than an empty holder.
     */
    public static final ConfigSetting<ValueHolder5> PERMISSIONS_REJECTED_IN_PAST = setting("PERMISSIONS_REJECTED_IN_PAST", ValueHolder5.class, null);
    public static final ConfigSetting<Counter3> OPTIONAL_PERMISSIONS_REJECT_COUNTS = setting("OPTIONAL_PERMISSIONS_REJECT_COUNTS", Counter3.class, null);
    /**
     * Of the permission notification user settings, only the accessibility switch gets a field;
     * the five in the next block share its true default.
     */
    public static final ConfigSetting<Boolean> PERMISSION_NOTIFICATION_ACCESSIBILITY = userSetting("PERMISSION_NOTIFICATION_ACCESSIBILITY", Boolean.class, Boolean.TRUE);

    // Registered without a field of their own
    static {
        userSetting("PERMISSION_NOTIFICATION_STORAGE", Boolean.class, Boolean.TRUE);
        userSetting("PERMISSION_NOTIFICATION_SMS", Boolean.class, Boolean.TRUE);
        userSetting("PERMISSION_NOTIFICATION_PHONE", Boolean.class, Boolean.TRUE);
        userSetting("PERMISSION_NOTIFICATION_LOCATION", Boolean.class, Boolean.TRUE);
        userSetting("PERMISSION_NOTIFICATION_CONTACTS", Boolean.class, Boolean.TRUE);
    }

    /**
     * The master password defaults to an empty string, not null, so a check for whether one is set
     * has to test for emptiness.
     */
    public static final ConfigSetting<String> SETTINGS_MASTER_PASSWORD = setting("SETTINGS_MASTER_PASSWORD", String.class, "");

    static {
        // The two admin password entries go through userSetting, while the two offline hash
        // entries below them use plain setting, the second of which holds a Long time starting at
        // 0.
        userSetting("SETTINGS_ADMIN_PASSWORD", String.class, "");
        userSetting("SETTINGS_ADMIN_PASSWORD_PBKDF2", String.class, "");
        setting("PORTAL_OFFLINE_HASH_PWD", String.class, "");
        setting("PORTAL_OFFLINE_HASH_PWD_LAST_UPDATED_TIME", Long.class, 0L);
    }

    /**
     * The declared language default is the empty string rather than null.
     */
    public static final ConfigSetting<String> APPLICATION_LANGUAGE = setting("APPLICATION_LANGUAGE", String.class, "");
    public static final ConfigSetting<Boolean> UNINSTALL_FEEDBACK_SEND_STATUS = setting("UNNISTALL_FEEDBACK_SEND_STATUS", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<String> ANALYTICS_CAMPAIGN_DATA = setting("ANALYTICS_CAMPAIGN_DATA", String.class, "");
    public static final ConfigSetting<String> DEEP_LINK_CAMPAIGN_DATA = setting("DEEP_LINK_CAMPAIGN_DATA", String.class, "");
    public static final ConfigSetting<Long> DEEP_LINK_CAMPAIGN_STARTED = setting("DEEP_LINK_CAMPAIGN_STARTED", Long.class, 0L);
    /**
     * Registered through userSetting with a false default, while the consent and wizard flags that
     * follow use plain setting.
     */
    public static final ConfigSetting<Boolean> ANALYTICS_STATS_ACTIVE = userSetting("ANALYTICS_STATS_ACTIVE", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> USER_CONSENT_ACCEPTED = setting("USER_CONSENT_ACCEPTED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> STARTUP_WIZARD_COMPLETED = setting("STARTUP_WIZARD_COMPLETED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> DEVICE_IS_SIM_REMOVABLE = setting("DEVICE_IS_SIM_REMOVABLE", Boolean.class, Boolean.FALSE);
    /**
     * Both device identifiers default to the empty string rather than null.
     */
    public static final ConfigSetting<String> DEVICE_IMEI = setting("DEVICE_IMEI", String.class, "");
    public static final ConfigSetting<String> DEVICE_ID = setting("DEVICE_ID", String.class, "");
    public static final ConfigSetting<String> USER_COUNTRY = setting("USER_COUNTRY", String.class, "");
    public static final ConfigSetting<ContactRecord> CONTACT_GROUPS = setting("CONTACT_GROUPS", ContactRecord.class, null);

    static {
        setting("DEBUG_LAST_IGNORED_ERROR", String.class, "");
    }

    /**
     * Version counters are Integers with 0 as their declared default, so a 0 read back is
     * indistinguishable from the default.
     */
    public static final ConfigSetting<Integer> URL_CATCHER_PRESCRIPTION_VERSION = setting("URL_CATCHER_PRESCRIPTION_VERSION", Integer.class, 0);
    public static final ConfigSetting<Integer> UTILITY_MODULE_BROWSER_LAST_VERSION = setting("UTILITY_MODULE_BROWSER_LAST_VERSION", Integer.class, 0);
    public static final ConfigSetting<Long> INSTALL_DATE = setting("INSTALL_DATE", Long.class, 0L);
    public static final ConfigSetting<String> FIRST_INSTALLED_VERSION = setting("FIRST_INSTALLED_VERSION", String.class, "");
    public static final ConfigSetting<Long> APPLICATION_LAST_VISIT_TIME = setting("APPLICATION_LAST_VISIT_TIME", Long.class, 0L);
    public static final ConfigSetting<Boolean> PERMANENT_ICON_ENABLED = userSetting("PERMANENT_ICON_ENABLED", Boolean.class, Boolean.TRUE);
    public static final ConfigSetting<Boolean> USER_DOES_NOT_WANT_PREMIUM = setting("USER_DOES_NOT_WANT_PREMIUM", Boolean.class, Boolean.FALSE);
    /**
     * Stores a plan as an enum constant name, with the name of LicensePlan.UNDEFINED as default,
     * so stored text can be compared with LicensePlan constant names.
     */
    public static final ConfigSetting<String> CURRENT_FEATURE_SET = setting("CURRENT_FEATURE_SET", String.class, LicensePlan.UNDEFINED.name());
    public static final ConfigSetting<Boolean> PREMIUM_LICENSE_FORCED_EXPIRED = setting("PREMIUM_LICENSE_FORCED_EXPIRED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> NOTIFICATION_SUPPRESS_PREMIUM_EXPIRE_SOON = setting("NOTIFICATION_SUPPRESS_PREMIUM_EXPIRE_SOON", Boolean.class, Boolean.FALSE);

    static {
        // A userSetting defaulting to true, the opposite polarity of the suppress flag just above,
        // which is a plain setting defaulting to false.
        userSetting("NOTIFICATION_SHOW_LICENSE_WILL_BE_EXPIRED", Boolean.class, Boolean.TRUE);
    }

    public static final ConfigSetting<Long> GLOBAL_LAST_PERIODIC_REFRESH = setting("GLOBAL_LAST_PERIODIC_REFRESH", Long.class, 0L);
    /**
     * The lock state is a bare Integer starting at 0; its codes are not defined in this class.
     */
    public static final ConfigSetting<Integer> DEVICE_LOCK_STATE = setting("DEVICE_LOCK_STATE", Integer.class, 0);

    static {
        // The lock message title here and the lock message below both default to null, unlike the
        // empty-string default of many other strings in this class.
        setting("DEVICE_LOCK_USER_MESSAGE_TITLE", String.class, null);
    }

    public static final ConfigSetting<String> DEVICE_LOCK_USER_MESSAGE = setting("DEVICE_LOCK_USER_MESSAGE", String.class, null);
    /**
     * Opens the ECP-prefixed group. Its strings default to null, so a null read means no value has
     * been stored yet, while this authorization state is an Integer starting at 0.
     */
    public static final ConfigSetting<Integer> ECP_AUTHORIZATION_STATE = setting("ECP_AUTHORIZATION_STATE", Integer.class, 0);
    public static final ConfigSetting<String> ECP_SEAT_ID = setting("ECP_SEAT_ID", String.class, null);

    static {
        setting("ECP_LICENSE_EXPORT_SEAT_ID", String.class, null);
    }

    public static final ConfigSetting<String> ECP_USERNAME = setting("ECP_USERNAME", String.class, null);
    public static final ConfigSetting<String> ECP_MEC_TOKEN = setting("ECP_MEC_TOKEN", String.class, null);
    public static final ConfigSetting<String> ECP_CURRENT_ASSOCIATION_PASSWORD = setting("ECP_CURRENT_ASSOCIATION_PASSWORD", String.class, null);
    /**
     * The only Boolean among the ECP account entries, defaulting to false.
     */
    public static final ConfigSetting<Boolean> ECP_CURRENT_ACCOUNT_VERIFIED = setting("ECP_CURRENT_ACCOUNT_VERIFIED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<String> ECP_DEVICE_NAME = setting("ECP_DEVICE_NAME", String.class, null);
    public static final ConfigSetting<String> ECP_LOCAL_DEVICE_NAME = setting("ECP_LOCAL_DEVICE_NAME", String.class, null);
    /**
     * The upload configuration hash and the report device issues hash registered in the next block
     * are both strings with null defaults.
     */
    public static final ConfigSetting<String> ECP_LAST_UPLOAD_CONFIGURATION_REQUEST_HASH = setting("ECP_LAST_UPLOAD_CONFIGURATION_REQUEST_HASH", String.class, null);

    static {
        setting("ECP_LAST_REPORT_DEVICE_ISSUES_REQUEST_HASH", String.class, null);
    }

    /**
     * Four sequence ids, a global and a specific one for each of two configuration areas, all
     * Longs starting at 0.
     */
    public static final ConfigSetting<Long> ECP_CONFIG_ANTITHEFT_GLOBAL_SEQUENCE_ID = setting("ECP_CONFIG_ANTITHEFT_GLOBAL_SEQUENCE_ID", Long.class, 0L);
    public static final ConfigSetting<Long> ECP_CONFIG_ANTITHEFT_SPECIFIC_SEQUENCE_ID = setting("ECP_CONFIG_ANTITHEFT_SPECIFIC_SEQUENCE_ID", Long.class, 0L);
    public static final ConfigSetting<Long> ECP_CONFIG_ESET_ACCOUNT_GLOBAL_SEQUENCE_ID = setting("ECP_CONFIG_ESET_ACCOUNT_GLOBAL_SEQUENCE_ID", Long.class, 0L);
    public static final ConfigSetting<Long> ECP_CONFIG_ESET_ACCOUNT_SPECIFIC_SEQUENCE_ID = setting("ECP_CONFIG_ESET_ACCOUNT_SPECIFIC_SEQUENCE_ID", Long.class, 0L);
    public static final ConfigSetting<Integer> VERSION_OF_DOWNLOADED_CUSTOMIZATION_PACKAGE = setting("VERSION_OF_DOWNLOADED_CUSTOMIZATION_PACKAGE ", Integer.class, 0);
    public static final ConfigSetting<Boolean> ECP_PREMIUM_USER = setting("ECP_PREMIUM_USER", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> WAS_LICENSE_LOADED = setting("WAS_LICENSE_LOADED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Long> ECP_PREMIUM_USER_EXPIRATION = setting("ECP_PREMIUM_USER_EXPIRATION", Long.class, 0L);

    static {
        setting("LOCAL_TIME_ZONE", String.class, "");
        // One of two Integer defaults in the class that is not 0; the other is the -1 of
        // SETTINGS_VERSION.
        setting("USAGE_INTERVAL_IN_DAYS", Integer.class, 30);
    }

    /**
     * Registered for ActionRequest.ADMIN. The update server, update mirror and license credentials
     * below are also tied to ADMIN.
     */
    public static final ConfigSetting<Boolean> DETECT_UNWANTED_CONTENT = userSettingForRole("DETECT_UNWANTED_CONTENT", Boolean.class, Boolean.FALSE, ActionRequest.ADMIN);
    public static final ConfigSetting<String> USER_EMAIL = setting("USER_EMAIL", String.class, "");

    static {
        // VERSION_CHECK_ENABLED is a userSetting defaulting to true, registered without a field
        // beside the plain endpoint device id.
        setting("ENDPOINT_DEVICE_ID", String.class, "");
        userSetting("VERSION_CHECK_ENABLED", Boolean.class, Boolean.TRUE);
    }

    public static final ConfigSetting<Integer> LAST_APPLICATION_VERSION_CODE = setting("LAST_APPLICATION_VERSION_CODE", Integer.class, 0);
    /**
     * Built with serverSetting, which this class uses only here and for the repository URL further
     * down.
     */
    public static final ConfigSetting<String> ECP_SERVER = serverSetting("ECP_SERVER", String.class, "");
    /**
     * The price list is an object setting with a null default.
     */
    public static final ConfigSetting<SkuItem> ACTIVATION_ALL_PRODUCTS_PRICE_LIST = setting("ACTIVATION_ALL_PRODUCTS_PRICE_LIST", SkuItem.class, null);
    /**
     * The rating entries pair Long times defaulting to 0 with Integer status and repeat counters
     * defaulting to 0, plus one Boolean defaulting to false.
     */
    public static final ConfigSetting<Long> APP_STORE_RATING_TIME = setting("APP_STORE_RATING_TIME", Long.class, 0L);
    public static final ConfigSetting<Integer> APP_STORE_RATING_STATUS = setting("APP_STORE_RATING_STATUS", Integer.class, 0);
    public static final ConfigSetting<Boolean> GP_STORE_RATING_GIVEN = setting("GP_STORE_RATING_GIVEN", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Long> GP_STORE_RATING_TIMESTAMP = setting("GP_STORE_RATING_TIMESTAMP", Long.class, 0L);
    public static final ConfigSetting<Integer> GP_STORE_RATING_REPEAT = setting("GP_STORE_RATING_REPEAT", Integer.class, 0);
    public static final ConfigSetting<Integer> NATIVE_GP_STORE_RATING_REPEAT = setting("NATIVE_GP_STORE_RATING_REPEAT", Integer.class, 0);
    public static final ConfigSetting<Integer> MODULES_UPDATE_SERVER = settingForRole("MODULES_UPDATE_SERVER", Integer.class, 0, ActionRequest.ADMIN);

    static {
        settingForRole("ANTIVIRUS_UPDATE_MIRROR", AddressConfig.class, null, ActionRequest.ADMIN);
    }

    public static final ConfigSetting<String> LICENSE_USERNAME = settingForRole("LICENSE_USERNAME", String.class, null, ActionRequest.ADMIN);
    public static final ConfigSetting<String> LICENSE_PASSWORD = settingForRole("LICENSE_PASSWORD", String.class, null, ActionRequest.ADMIN);
    public static final ConfigSetting<Long> UPDATER_LAST_UPDATE_TIME = setting("UPDATER_LAST_UPDATE_TIME", Long.class, 0L);
    public static final ConfigSetting<Long> UPDATER_LAST_SUCCESS_UPDATE_TIME = setting("UPDATER_LAST_SUCCESS_UPDATE_TIME", Long.class, 0L);
    /**
     * Defaults to -1, not 0, so a stored settings version of 0 can still be told apart from a
     * value never written.
     */
    public static final ConfigSetting<Integer> SETTINGS_VERSION = setting("SETTINGS_VERSION", Integer.class, -1);
    public static final ConfigSetting<String> LAST_REQUESTED_UPDATE_FOR_VERSION = setting("LAST_REQUESTED_UPDATE_FOR_VERSION", String.class, "");

    static {
        setting("CRITICAL_ERROR_OCCURRED", Boolean.class, Boolean.FALSE);
    }

    public static final ConfigSetting<String> OFFERS_CURRENT_OFFER_NAME = setting("OFFERS_CURRENT_OFFER_NAME", String.class, "");
    public static final ConfigSetting<String> LAST_OFFER_FOR_SHOWING_MARKETING_NOTIFICATION = setting("LAST_OFFER_FOR_SHOWING_MARKETING_NOTIFICATION", String.class, "");
    public static final ConfigSetting<Boolean> OFFERS_NOTIFICATIONS_ENABLED = setting("OFFERS_NOTIFICATIONS_ENABLED", Boolean.class, Boolean.FALSE);
    /**
     * Enum-typed, with OfferNotificationState.NONE as its default, so the declared default is a
     * real constant and not null.
     */
    public static final ConfigSetting<OfferNotificationState> OFFERS_CURRENT_OFFER_NOTIFICATION_STATE = setting("OFFERS_CURRENT_OFFER_NOTIFICATION_STATE", OfferNotificationState.class, OfferNotificationState.NONE);
    public static final ConfigSetting<Integer> LAST_REPORTED_DAY = setting("LAST_REPORTED_DAY", Integer.class, 0);
    public static final ConfigSetting<Integer> LAST_REPORTED_MONTH = setting("LAST_REPORTED_MONTH", Integer.class, 0);
    /**
     * The failed module update counter is a Long, while the rating repeat counters above are
     * Integers.
     */
    public static final ConfigSetting<Long> UPDATE_MODULES_FAILED_COUNTER = setting("UPDATE_MODULES_FAILED_COUNTER", Long.class, 0L);
    public static final ConfigSetting<Boolean> LAST_MARKET_PURCHASE_FAILED = setting("LAST_MARKET_PURCHASE_FAILED", Boolean.class, Boolean.FALSE);

    static {
        setting("LAST_MARKET_PURCHASE_CONFIRMATION_IN_PROGRESS", Boolean.class, Boolean.FALSE);
    }

    public static final ConfigSetting<Boolean> INITIAL_UNCONSUMED_TRANSACTIONS_CHECKED = setting("INITIAL_UNCONSUMED_TRANSACTIONS_CHECKED", Boolean.class, Boolean.FALSE);
    /**
     * Defaults to the PromoCodeResult.DEFAULT object rather than null, unlike the contact groups
     * and price list settings.
     */
    public static final ConfigSetting<PromoCodeResult> CURRENT_PROMO_CODE = setting("CURRENT_PROMO_CODE", PromoCodeResult.class, PromoCodeResult.DEFAULT);
    public static final ConfigSetting<Boolean> PROMO_CODE_ALLOWED = setting("PROMO_CODE_ALLOWED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<String> INSTALLATION_VIA_PROMO_CODE = setting("INSTALLATION_VIA_PROMO_CODE", String.class, "");
    public static final ConfigSetting<Boolean> PROMO_NOTIFICATION_SHOWN = setting("PROMO_NOTIFICATION_SHOWN", Boolean.class, Boolean.FALSE);

    static {
        // Two temporary store entries registered without fields, both with null defaults.
        setting("AMAZON_TEMP_TICKET", String.class, null);
        setting("AMAZON_TEMP_RECEIPT_ID", String.class, null);
    }

    public static final ConfigSetting<String> AMAZON_USER_ID = setting("AMAZON_USER_ID", String.class, "");
    public static final ConfigSetting<String> ESET_REPOSITORY_URL = serverSetting("ESET_REPOSITORY_URL", String.class, "");
    public static final ConfigSetting<Boolean> LICENSE_MIGRATED = setting("LICENSE_MIGRATED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Long> LICENSE_LAST_RESYNC_TIME = setting("LICENSE_LAST_RESYNC_TIME", Long.class, 0L);
    public static final ConfigSetting<Long> LAST_LICENSE_SYNC = setting("LAST_LICENSE_SYNC", Long.class, 0L);
    public static final ConfigSetting<Boolean> AUTO_RENEWING_SUBS_ACTIVE = setting("AUTO_RENEWING_SUBS_ACTIVE", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> MULTIPLE_SUBS_PURCHASED_ERROR = setting("MULTIPLE_SUBS_PURCHASED_ERROR", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> IS_LICENSE_RESYNC_SCHEDULED = setting("IS_LICENSE_RESYNC_SCHEDULED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> DEVICE_ROOTED = setting("DEVICE_ROOTED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> ERRORS_REPORTING_ENABLED = setting("ERRORS_REPORTING_ENABLED", Boolean.class, Boolean.FALSE);
    /**
     * EULA acceptance is kept as an Integer version and a String tag, defaulting to 0 and the
     * empty string.
     */
    public static final ConfigSetting<Integer> EULA_ACCEPTED_FOR_VERSION = setting("EULA_ACCEPTED_FOR_VERSION", Integer.class, 0);
    public static final ConfigSetting<String> EULA_ACCEPTED_TAG = setting("EULA_ACCEPTED_TAG", String.class, "");
    public static final ConfigSetting<Integer> GOOGLE_BACKUP_RESTORE_COUNTER = setting("GOOGLE_BACKUP_RESTORE_COUNTER", Integer.class, 0);
    public static final ConfigSetting<String> CUSTOMER_CARE_SAVED_DESCRIPTION_FIELD_TEXT = setting("CUSTOMER_CARE_SAVED_DESCRIPTION_FIELD_TEXT", String.class, "");
    /**
     * A snapshot tracking flag; the network type entry in the next block is a String registered
     * without a field.
     */
    public static final ConfigSetting<Boolean> TRACK_NETWORK_SNAPSHOT2 = setting("TRACK_NETWORK_SNAPSHOT2", Boolean.class, Boolean.FALSE);

    static {
        setting("TRACK_NETWORK_TYPE", String.class, "");
    }

    public static final ConfigSetting<Long> LAST_APP_SIZE_CHECK = setting("LAST_APP_SIZE_CHECK", Long.class, 0L);
    public static final ConfigSetting<Boolean> SMS_TOOL_APP_INSTALLED = setting("SMS_TOOL_APP_INSTALLED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> SMS_TOOL_APP_ENABLED = setting("SMS_TOOL_APP_ENABLED", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> SMS_TOOL_APP_ACTIVATED = setting("SMS_TOOL_APP_ACTIVATED", Boolean.class, Boolean.FALSE);

    static {
        // The notification cache holds a NotificationRecord with a null default and has no field
        // of its own.
        setting("NOTIFICATION_HANDLE_DATA_CACHE", NotificationRecord.class, null);
    }

    public static final ConfigSetting<String> MONETIZATION_LAST_REGISTER_NETWORK_ID = setting("MONETIZATION_LAST_REGISTER_NETWORK_ID", String.class, "");
    public static final ConfigSetting<Boolean> APP_CRASHED_DURING_INITIALIZATION = setting("APP_CRASHED_DURING_INITIALIZATION", Boolean.class, Boolean.FALSE);

    static {
        // Two Long times registered without fields, both defaulting to 0.
        setting("LAST_PUSH_MESSAGE_RECEIVED_TIME", Long.class, 0L);
        setting("LAST_MDM_SERVER_CHECK_TIME", Long.class, 0L);
    }

    public static final ConfigSetting<Boolean> ENABLE_SEND_NETWORK_SNAPSHOTS = setting("ENABLE_SEND_NETWORK_SNAPSHOTS", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Long> LAST_APPLICATION_EXIT_REASON_LOGGED_TIME = setting("LAST_APPLICATION_EXIT_REASON_LOGGED_TIME", Long.class, 0L);
    public static final ConfigSetting<Long> LAST_ECP_QOS_REJECT_RECEIVED_TIME = setting("LAST_ECP_QOS_REJECT_RECEIVED_TIME", Long.class, 0L);
    public static final ConfigSetting<String> FIREBASE_MESSAGING_TOKEN = setting("FIREBASE_MESSAGING_TOKEN", String.class, "");
    /**
     * Enum-typed with LoginIdentityType.UNKNOWN as default; this is the last ConfigSetting before
     * the task fields.
     */
    public static final ConfigSetting<LoginIdentityType> ESET_LOGIN_IDENTITY_TYPE = setting("ESET_LOGIN_IDENTITY_TYPE", LoginIdentityType.class, LoginIdentityType.UNKNOWN);


    /**
     * Built with createWithResult: the given class becomes the second type argument and
     * SharedInstanceHolder fills the first, as in every createWithResult field below.
     */
    public static final LegacyParamTask<SharedInstanceHolder, String> KEY_752 = RequestFactory.createWithResult("${752}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, Integer> KEY_753 = RequestFactory.createWithResult("${753}", Integer.class);

    public static final LegacyParamTask<SharedInstanceHolder, String> KEY_754 = RequestFactory.createWithResult("${754}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, String> KEY_755 = RequestFactory.createWithResult("${755}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_756 = RequestFactory.createWithResult("${756}", Boolean.class);

    /**
     * createNamed takes only the literal, and every task it builds here uses SharedInstanceHolder
     * for both type arguments.
     */
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_757 = RequestFactory.createNamed("${757}");

    public static final LegacyParamTask<SharedInstanceHolder, String> KEY_758 = RequestFactory.createWithResult("${758}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_759 = RequestFactory.createWithResult("${759}", Boolean.class);

    /**
     * createWithParams is the mirror of createWithResult: the given class becomes the first type
     * argument and SharedInstanceHolder the second.
     */
    public static final LegacyParamTask<Integer, SharedInstanceHolder> KEY_760 = RequestFactory.createWithParams("${760}", Integer.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_761 = RequestFactory.createNamed("${761}");

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_763 = RequestFactory.createWithResult("${763}", Boolean.class);

    public static final LegacyParamTask<String, SharedInstanceHolder> KEY_802 = RequestFactory.createWithParams("${802}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_764 = RequestFactory.createWithResult("${764}", Boolean.class);

    public static final LegacyParamTask<Boolean, SharedInstanceHolder> KEY_765 = RequestFactory.createWithParams("${765}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_766 = RequestFactory.createWithResult("${766}", Boolean.class);

    public static final LegacyParamTask<Boolean, SharedInstanceHolder> KEY_767 = RequestFactory.createWithParams("${767}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_768 = RequestFactory.createWithResult("${768}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_769 = RequestFactory.createNamed("${769}");

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_770 = RequestFactory.createWithResult("${770}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_771 = RequestFactory.createNamed("${771}");

    public static final LegacyParamTask<String, SharedInstanceHolder> KEY_772 = RequestFactory.createWithParams("${772}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_773 = RequestFactory.createNamed("${773}");

    public static final LegacyParamTask<SharedInstanceHolder, Integer> KEY_774 = RequestFactory.createWithResult("${774}", Integer.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_775 = RequestFactory.createNamed("${775}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_776 = RequestFactory.createNamed("${776}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_777 = RequestFactory.createNamed("${777}");

    /**
     * create receives both classes, so neither type argument is SharedInstanceHolder; here an
     * Integer maps to a Boolean.
     */
    public static final LegacyParamTask<Integer, Boolean> KEY_778 = RequestFactory.create("${778}", Integer.class, Boolean.class);

    public static final LegacyParamTask<Integer, Boolean> KEY_779 = RequestFactory.create("${779}", Integer.class, Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_780 = RequestFactory.createNamed("${780}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_781 = RequestFactory.createNamed("${781}");

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_782 = RequestFactory.createWithResult("${782}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, Integer> KEY_783 = RequestFactory.createWithResult("${783}", Integer.class);

    public static final LegacyParamTask<String, SharedInstanceHolder> KEY_784 = RequestFactory.createWithParams("${784}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, String> KEY_785 = RequestFactory.createWithResult("${785}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_786 = RequestFactory.createNamed("${786}");

    public static final LegacyParamTask<String, SharedInstanceHolder> KEY_787 = RequestFactory.createWithParams("${787}", String.class);

    public static final LegacyParamTask<String, SharedInstanceHolder> KEY_788 = RequestFactory.createWithParams("${788}", String.class);

    public static final LegacyParamTask<String, SharedInstanceHolder> KEY_789 = RequestFactory.createWithParams("${789}", String.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_790 = RequestFactory.createNamed("${790}");

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_791 = RequestFactory.createWithResult("${791}", Boolean.class);

    public static final LegacyParamTask<FileErrorRequest, SharedInstanceHolder> KEY_792 = RequestFactory.createWithParams("${792}", FileErrorRequest.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_793 = RequestFactory.createNamed("${793}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_794 = RequestFactory.createNamed("${794}");

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_796 = RequestFactory.createWithResult("${796}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_795 = RequestFactory.createNamed("${795}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_804 = RequestFactory.createNamed("${804}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_805 = RequestFactory.createNamed("${805}");

    /**
     * Passing Object as the first class lets these two tasks accept any value and yield a Boolean.
     */
    public static final LegacyParamTask<Object, Boolean> KEY_797 = RequestFactory.create("${797}", Object.class, Boolean.class);

    public static final LegacyParamTask<Object, Boolean> KEY_798 = RequestFactory.create("${798}", Object.class, Boolean.class);

    /**
     * Made with forName instead of createNamed, though it has the same SharedInstanceHolder type
     * arguments as the createNamed fields.
     */
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_799 =
            RequestFactory.forName("${799}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_800 = RequestFactory.createNamed("${800}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_801 = RequestFactory.createNamed("${801}");

    /**
     * The only field typed CallbackHandler rather than LegacyParamTask, built by createWithTypes
     * with Boolean and SharedInstanceHolder both passed explicitly.
     */
    public static final CallbackHandler<Boolean, SharedInstanceHolder> KEY_803 =
            RequestFactory.createWithTypes("${803}", Boolean.class, SharedInstanceHolder.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_808 = RequestFactory.createWithResult("${808}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_809 = RequestFactory.createNamed("${809}");

    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> KEY_810 = RequestFactory.createNamed("${810}");

    /**
     * Declared with the raw LiveData class, so the type of the data inside the result is not
     * checked at compile time; the List result further down is raw in the same way.
     */
    public static final LegacyParamTask<SharedInstanceHolder, LiveData>
            KEY_806 = RequestFactory.createWithResult("${806}", LiveData.class);

    /**
     * Maps a ScanModule to a ModuleInfo, with both classes handed to create.
     */
    public static final LegacyParamTask<ScanModule, ModuleInfo> KEY_807 = RequestFactory.create("${807}", ScanModule.class, ModuleInfo.class);

    public static final LegacyParamTask<SharedInstanceHolder, TimestampedEntry> KEY_811 =
            RequestFactory.createWithResult("${811}", TimestampedEntry.class);

    public static final LegacyParamTask<SharedInstanceHolder, Operation> KEY_812 = RequestFactory.createWithResult("${812}", Operation.class);

    public static final LegacyParamTask<SharedInstanceHolder, List> KEY_813 = RequestFactory.createWithResult("${813}", List.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_814 = RequestFactory.createWithResult("${814}", Boolean.class);

    public static final LegacyParamTask<Boolean, SharedInstanceHolder> KEY_815 = RequestFactory.createWithParams("${815}", Boolean.class);

    public static final LegacyParamTask<SharedInstanceHolder, Boolean> KEY_816 = RequestFactory.createWithResult("${816}", Boolean.class);

    /**
     * Interface fields with literal values are compile-time constants, so the Java compiler copies
     * their text into each class that uses them, and those classes must be rebuilt after any
     * change here.
     */
    public interface KeyNames {

        /**
         * Each constant must stay equal to the literal passed for the task field with the same
         * number.
         */
        String KEY_785 = "${785}";
        String KEY_786 = "${786}";
        String KEY_787 = "${787}";
        String KEY_788 = "${788}";
        String KEY_789 = "${789}";
        String KEY_790 = "${790}";
        String KEY_791 = "${791}";
        String KEY_792 = "${792}";
        String KEY_793 = "${793}";
        String KEY_794 = "${794}";
        String KEY_795 = "${795}";
        String KEY_796 = "${796}";
        String KEY_797 = "${797}";
        String KEY_798 = "${798}";
        String KEY_799 = "${799}";
        String KEY_800 = "${800}";
        String KEY_801 = "${801}";
        String KEY_802 = "${802}";
        String KEY_803 = "${803}";

        /**
         * This second run interleaves two number ranges; the order of interface constants has no
         * effect on how they are looked up.
         */
        String KEY_752 = "${752}";
        String KEY_804 = "${804}";
        String KEY_753 = "${753}";
        String KEY_805 = "${805}";
        String KEY_754 = "${754}";
        String KEY_806 = "${806}";
        String KEY_755 = "${755}";
        String KEY_807 = "${807}";
        String KEY_756 = "${756}";
        String KEY_808 = "${808}";
        String KEY_757 = "${757}";
        String KEY_809 = "${809}";
        String KEY_758 = "${758}";
        String KEY_810 = "${810}";
        String KEY_759 = "${759}";
        String KEY_811 = "${811}";
        String KEY_760 = "${760}";
        String KEY_812 = "${812}";
        String KEY_761 = "${761}";
        String KEY_813 = "${813}";
        String KEY_762 = "${762}";
        String KEY_814 = "${814}";
        String KEY_763 = "${763}";
        String KEY_815 = "${815}";
        String KEY_764 = "${764}";
        String KEY_816 = "${816}";
        String KEY_765 = "${765}";
        String KEY_766 = "${766}";
        String KEY_767 = "${767}";
        String KEY_768 = "${768}";
        String KEY_769 = "${769}";
        String KEY_770 = "${770}";
        String KEY_771 = "${771}";
        String KEY_772 = "${772}";
        String KEY_773 = "${773}";
        String KEY_774 = "${774}";
        String KEY_775 = "${775}";
        String KEY_776 = "${776}";
        String KEY_777 = "${777}";
        String KEY_778 = "${778}";
        String KEY_779 = "${779}";
        String KEY_780 = "${780}";
        String KEY_781 = "${781}";
        String KEY_782 = "${782}";
        String KEY_783 = "${783}";
        String KEY_784 = "${784}";
    }
}

/*
 * Enumerates the analytics events the app can report. Each constant carries a fixed human-readable
 * label, and getName returns that label through the NamedItem interface. The constants cover
 * purchases and subscriptions, antivirus and antispam actions, promo codes, approvals and
 * restrictions, license state and changes, security report actions, adware removal and permission
 * changes. The label is what callers see, not the constant name. Renaming a constant leaves the
 * reported name unchanged, while editing a label changes what getName yields.
 */
package unnamed;

public enum AnalyticsEvent implements NamedItem {

    STARTUP_WIZARD_FINISHED("startup wizard completed"),
    SPECIAL_OFFERS_ENABLED("special offers enabled"),
    /**
     * PURCHASE_NEW and PURCHASE_RENEW differ only in their labels, "New License purchased" and
     * "renew License purchased", which are the strings consumers receive.
     */
    PURCHASE_NEW("New License purchased"),
    PURCHASE_RENEW("renew License purchased"),
    CANCEL_SUBSCRIPTION_CLICKED("Cancel subscription clicked"),
    /**
     * getName for SUBSCRIPTION_ACTIVATED returns "New purchase". Code that matches on names sees
     * that string and never the constant's own name.
     */
    SUBSCRIPTION_ACTIVATED("New purchase"),
    APP_MARKET_ITEM_ACTIVATION("App Market item activated"),
    SUBSCRIPTION_PURCHASED("Subscription purchase"),
    PURCHASE_FROM_SCREEN("Purchase from screen"),
    PURCHASE_DIALOG_CANCELLED("Purchase dialog cancelled"),
    AUTO_RENEWING_CANCELLED("AutoRenewing cancelled"),
    NEW_SPECIAL_OFFER_AVAILABLE("New special offer available"),
    NEW_SPECIAL_OFFER_NOTIFICATION_ACTION("Special offer action"),
    PROMOTION_CARD_CLICKED("Promotion card clicked"),
    ANTISPAM_BLOCKED_COMMUNICATION("Blocked communication"),
    ANTIVIRUS_MANUAL_UPDATE("Manual update database"),
    ANTIVIRUS_THREAT("Threat"),
    ANTIVIRUS_MANUAL_UPDATE_NOTIFICATION("Manual update database (notification)"),
    ANTIVIRUS_SCAN_BEFORE_INSTALL("Scan before install"),
    ANTIVIRUS_SCAN_MANUAL("Manual scan"),
    ANTIVIRUS_REMOVE_ALL_THREATS("Remove all threats clicked"),
    ANTIVIRUS_REMOVE_THREAT("Remove threat clicked"),
    ANTIVIRUS_IGNORE_THREAT("Ignore threat clicked"),
    ANTIVIRUS_IGNORE_THREAT_PERIODIC_REPORT("Ignored threat (periodic report)"),

    /**
     * The constants from here on keep the same shape, one label each, so adding an event only
     * needs a new constant with its label string.
     */
    ANTIVIRUS_ON_ACCESS_SCAN_CLOUD_RESPONSE("On Access Scan Cloud Response"),
    ANTISPAM_ADD_RULE("Add Antispam Rule"),
    ANTISPAM_BLOCK_LAST_COMMUNICATION("Block last communication"),
    HELP_PAGE("Help Page"),
    SEND_CUSTOMER_CARE_REQUEST("Send Customer care request"),
    UNINSTALL("Uninstall"),
    UNINSTALL_REASON("Uninstall reason"),
    UNINSTALL_COMMENT("Uninstall comment"),
    IPV6_NETWORK_DETECTED("IPv6 WiFi network detected"),
    EVENT_SMS_COMMAND("SMS command"),
    FIRST_DIVE("First dive"),
    STARTUP_WIZARD_DURATION("Startup wizard duration"),
    FIRST_APP_VISIT("First app visit"),
    MENU_VISITED("Menu visited"),
    RATING("Rating"),
    RATING_NEW("Rating new"),
    RATING_ACTION("Rating action"),
    PROMO_CODES_INSTALL_VIA_PROMO_CODE("Install via promo code"),
    /**
     * The labels "Promo code applied" and "Promo code applied promo" share a prefix. Code that
     * matches labels by prefix rather than by equality would confuse these two events.
     */
    PROMO_CODES_APPLIED_REFERRAL_CODE("Promo code applied"),
    PROMO_CODES_APPLIED_PROMO_CODE("Promo code applied promo"),
    PROMO_CODES_ALLOWED("Promo code allowed"),
    PROMO_CODES_SHARE_PROMO_CODE("Share promo code"),
    PROMO_CODES_APPLIED_BUTTON_ACTION("Promo code applied button"),
    PROMO_CODES_SHARE_PROMO_CODE_DASHBOARD("Share promo code dashboard"),
    PROMO_CODES_SHARE_PROMO_CODE_SECURITY_REPORT("Share promo code SR"),
    PROMO_CODES_SHARE_HOW_TO_WORKS("Share promo code How to works"),
    PROMO_CODES_INSERT_PROMO_CODE("Insert promo code"),
    PROMO_CODES_INSERT_PROMO_CODE_LICENSE_KEY("Insert promo code License Key"),
    DEVICE_OWNER_MODE("Device owner mode"),
    MEMORY_CLEANER_AUTO_EXCEPTION_FINISHED("Memory cleaner exception finished"),
    GOOGLE_PLAY_AUTO_UPDATE_FINISHED("Auto update finished"),
    LOCAL_APPROVAL("Local approval"),
    REMOTE_APPROVAL("Remote approval"),
    REMOTE_RESPONSE("Remote response"),
    REMOTE_REQUEST("Remote request"),
    INSTANT_ACTION("Instant action"),
    APP_RESTRICTED("App restricted"),
    WEB_RESTRICTED("Web restricted"),
    FEATURE_RESTRICTED("Feature restricted"),
    TEMPORARY_DEACTIVATION("Temporary deactivation"),
    HIDDEN_CONFIGURATION("Hidden configuration"),
    NETWORK_SNAPSHOT("Network snapshot"),
    THIRTY_YEARS_ACTIVATION_SUCCESS("Thirty years activation"),
    ACTIVATION_MANUAL_EMAIL_ENTERED("Email manually entered"),
    CROSS_PROMOTION_PAGE_OPEN("Cross promotion page open"),
    GOOGLE_BACKUP_RESTORE_SUCCESS("Google restore success"),
    APPLICATION_INSTALLED("Application installed"),
    APPLICATION_UPDATED("Application updated"),
    DAYS_INSTALLED("Days installed"),
    NEW_AB_TEST_STARTED("AB test started"),
    AB_TEST_FINISHED("AB test finished"),
    ALIVE("Alive"),
    USER_INFO("User info"),
    PREMIUM_EXPIRED_DAYS_INSTALLED("Premium expired days installed"),
    CROSS_SELLING_ENABLED("Cross selling enabled"),
    CROSS_SELLING__UI_VISITED("Cross selling ui visibled"),
    RESTORE_SETTINGS_SUCCESS("Restore settings success"),
    BACKUP_SETTINGS_SUCCESS("Backup settings success"),
    ACTIVATION_FINISHED("Activation finished"),
    LICENSE_STATE_EXPIRED("License state expired"),
    LICENSE_STATE_EXPIRED_SOON("License state expired soon"),
    LICENSE_STATE_VALID("License state valid"),
    LICENSE_STATE_MISSING("License state missing"),
    FEATURE_SET_CHANGED("FeatureSet changed"),
    LICENSE_CHANGED("License changed"),
    LICENSE_SNAPSHOT("License snapshot"),
    LICENSE_RELOAD("License reload"),
    /**
     * The word order of this label, "Leaked license", differs from the other license-state labels,
     * which read "License state ...". Searching labels for "License state" therefore misses it.
     */
    LICENSE_STATE_LEAKED("Leaked license"),
    SECURITY_ENHANCE_DETECTION_USER_ACTION("Security enhance detection user action"),
    UNSAFE_APPS_USER_ACTION("Unsafe apps user action"),
    SMS_TOOL_ACTIVATED("SMS Tool activated"),
    ECP_ERROR("ECP Error"),
    SHORTCUT_USED("Shortcut used"),
    BANKING_PROTECTION_SAFE_LAUNCHER_DISABLED("Payment Protection Safe launcher disabled by user"),
    BANKING_PROTECTION_PROTECTED_PACKAGE("Payment Protection Protected package"),
    BACKGROUND_LOCATION_PERMISSION_REQUEST("Background location permission requested"),

    SECURITY_REPORT_NOTIFICATION_CLICKED("Security report notification clicked"),
    SECURITY_REPORT_NOTIFICATION_DISMISSED("Security report notification dismissed"),

    SECURITY_REPORT_SHARE_REFERRAL_CODE("Security report share referral code"),
    SECURITY_REPORT_BUY_PREMIUM("Security report buy premium"),
    SECURITY_REPORT_UPGRADE_TO_EIS("Security report upgrade to EIS"),
    SECURITY_REPORT_BUY_PREMIUM_FEATURE("Security report buy premium feature"),
    SECURITY_REPORT_ACTIVATE_FEATURE("Security report activate feature"),
    
    DEEPLINK_CAMPAIGN_STARTED("Deep link campaign started"),
    ADWARE_DETECTOR_APP_REMOVE_CLICKED("Adware remove clicked"),
    ADWARE_DETECTOR_APP_REMOVED("Adware removed"),

    PREMIUM_UPGRADE_PAGE_VISITED("Premium upgrade page visited"),

    ON_ACCESS_FILE_CHANGING_FREQUENTLY("On Access scan frequent random file changes"),

    CHARON_REPORT_SENT("Charon report sent"),
    CHARON_ERROR_OCCURRED("Charon error occurred"),
    AUGUR_DNA_SENT("Augur DNA sent"),

    APP_RESUMED("Application resumed"),
    PERMISSION_LOST("Permission lost"),
    PERMISSION_RETURNED("Permission returned"),
    CAMERA_API30_DISPLAY_ON_NEEDED("Camera needed display on"),

    /**
     * DEFAULT_EMPTY_EVENT is the only constant whose label is empty, so getName returns an empty
     * string for it.
     */
    DEFAULT_EMPTY_EVENT("");


    /**
     * The label is assigned once in the constructor and is final. It can be read directly as a
     * public field or through getName, and both give the same string.
     */
    public final String label;

    /**
     * An enum constructor is implicitly private. It runs once per constant when the enum class is
     * initialized, with the string given in that constant's declaration.
     */
    AnalyticsEvent(String label) {
        this.label = label;
    }

    @Override
    public String getName() {
        return label;
    }
}

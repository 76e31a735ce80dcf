/*
 * Declares typed setting keys with their default values; other code reads and writes them through
 * ConfigSetting, and this class holds no state of its own. Two entries come from createGlobal and
 * the rest from create; the scope each factory gives is decided in SettingFactory. The entries
 * fall into feature-visited flags, stored long values, configuration strings, a dismissal flag and
 * per-banner integer counters. Every key string is distinct, so each setting is stored separately.
 */
package unnamed;

import com.quanorix.commoncore.core.settings.SettingsCategories;
import com.quanorix.commoncore.core.settings.SettingsCategoryIdentifier;

@SettingsCategoryIdentifier(SettingsCategories.SETTINGS)
public class AppSettings4 extends SettingFactory  {

    /**
     * Boolean that is false until set; made with createGlobal, like scanCardLastFinished.
     */
    public static final ConfigSetting<Boolean> joinBetaEnabled =
            SettingFactory.createGlobal("JOIN_BETA_IS_ENABLED", Boolean.class, Boolean.FALSE);

    /**
     * Long defaulting to 0L; its key string differs from the field name, so the key, not the
     * field, is what identifies the stored value.
     */
    public static final ConfigSetting<Long> scanCardLastFinished =
            SettingFactory.createGlobal("SCAN_CARD_LAST_FINISHED_DISPLAYED", Long.class, 0L);

    /**
     * This and the next five are per-feature visited flags. Each is false until written and each
     * has its own key.
     */
    public static final ConfigSetting<Boolean> antivirusVisited =
            SettingFactory.create("FEATURE_ANTIVIRUS_VISITED", Boolean.class, Boolean.FALSE);

    public static final ConfigSetting<Boolean> antitheftVisited =
            SettingFactory.create("FEATURE_ANTITHEFT_VISITED", Boolean.class, Boolean.FALSE);

    public static final ConfigSetting<Boolean> antiphishingVisited =
            SettingFactory.create("FEATURE_ANTIPHISHING_VISITED", Boolean.class, Boolean.FALSE);

    public static final ConfigSetting<Boolean> applockVisited =
            SettingFactory.create("FEATURE_APPLOCK_VISITED", Boolean.class, Boolean.FALSE);

    public static final ConfigSetting<Boolean> callFilterVisited =
            SettingFactory.create("FEATURE_CALLFILTER_VISITED", Boolean.class, Boolean.FALSE);

    public static final ConfigSetting<Boolean> bankingProtectionVisited =
            SettingFactory.create("FEATURE_BANKING_PROTECTION_VISITED", Boolean.class, Boolean.FALSE);

    /**
     * Long defaulting to 0L until a value is written.
     */
    public static final ConfigSetting<Long> promoCardClosedTime =
            SettingFactory.create("PROMO_CARD_CLOSED_TIME", Long.class, 0L);

    /**
     * This and the next two configuration strings all have a non-null default, so their declared
     * fallback is a string rather than null.
     */
    public static final ConfigSetting<String> appRatingConfiguration =
            SettingFactory.create("APP_RATING_CONFIGURATION", String.class, "");

    public static final ConfigSetting<String> gpTrialSubConfiguration =
            SettingFactory.create("GP_TRIAL_SUB_CONFIGURATION", String.class, "");

    public static final ConfigSetting<String> autoActivationWithTrialConfiguration =
            SettingFactory.create("AUTO_ACTIVATION_WITH_TRIAL_CONFIGURATION", String.class, "");

    /**
     * Boolean dismissal flag, false until written.
     */
    public static final ConfigSetting<Boolean> smsAndCallRemovalNotificationDismissed =
            SettingFactory.create("SMS_AND_CALL_FEATURES_REMOVAL_NOTIFICATION_DISMISSED_BY_USER", Boolean.class, Boolean.FALSE);

    /**
     * Integer counters, one key per dashboard banner, each starting at 0.
     */
    public static final ConfigSetting<Integer> dashboardBannerGeneralSeen =
            SettingFactory.create("DASHBOARD_BANNER_GENERAL_SEEN", Integer.class, 0);

    public static final ConfigSetting<Integer> dashboardBannerAntitheftSeen =
            SettingFactory.create("DASHBOARD_BANNER_ANTITHEFT_SEEN", Integer.class, 0);

    public static final ConfigSetting<Integer> dashboardBannerAntiphishingSeen =
            SettingFactory.create("DASHBOARD_BANNER_ANTIPHISHING_SEEN", Integer.class, 0);

    public static final ConfigSetting<Integer> dashboardBannerAppLockSeen =
            SettingFactory.create("DASHBOARD_BANNER_APP_LOCK_SEEN", Integer.class, 0);

    public static final ConfigSetting<Integer> dashboardBannerPaymentProtectionSeen =
            SettingFactory.create("DASHBOARD_BANNER_PAYMENT_PROTECTION_SEEN", Integer.class, 0);

    public static final ConfigSetting<Integer> dashboardBannerNetworkInspectorSeen =
            SettingFactory.create("DASHBOARD_BANNER_NETWORK_INSPECTOR_SEEN", Integer.class, 0);

    public static final ConfigSetting<Integer> dashboardBannerCallFilterSeen =
            SettingFactory.create("DASHBOARD_BANNER_CALL_FILTER_SEEN", Integer.class, 0);

    public static final ConfigSetting<Integer> dashboardBannerSecurityAuditSeen =
            SettingFactory.create("DASHBOARD_BANNER_SECURITY_AUDIT_SEEN", Integer.class, 0);

    /**
     * Kept as a separate Integer key from the banner seen counters, also starting at 0.
     */
    public static final ConfigSetting<Integer> dashboardBannerUpgradeClicks =
            SettingFactory.create("DASHBOARD_BANNER_UPGRADE_CLICKS", Integer.class, 0);
}

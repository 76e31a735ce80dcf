/*
 * Pairs string keys with notification classes, passing each pair to the inherited register method
 * when the registry is built. Every pair is registered in the constructor, so a new instance
 * carries the whole set and nothing is added later. Several keys share one class. Eleven
 * device-audit keys, from WIFI_CONNECTION through DEVICE_IS_ROOTED, all map to
 * DeviceAuditNotification. Code that looks up a class by key therefore cannot tell those keys
 * apart by class alone. Changing a key string here changes which class any caller that uses that
 * string will get.
 */
package unnamed;

public class AppNotificationRegistry extends NotificationClassRegistry {
    /**
     * All registration happens here in one fixed order. Adding a notification means adding one
     * register call with the exact key string that callers use.
     */
    public AppNotificationRegistry() {
        register("VERSION_CHECK_NOTIFICATION", VersionCheckNotification.class);
        register("MISSING_PERMISSION", MissingPermissionNotification.class);
        register("MANAGE_STORAGE_DISABLED_NOTIFICATION", ManageStorageDisabledNotification.class);
        register("ON_DEMAND_SCAN_NOTIFICATION", ProgressNotification.class);
        register("ON_ACCESS_SCAN_NOTIFICATION", AnimatedScanNotificationProvider.class);
        register("DATABASE_OUT_OF_DATE_NOTIFICATION", DatabaseOutOfDateNotification.class);
        register("SECURITY_REPORT_NOTIFICATION", SecurityReportNotification.class);
        // The key and the class name do not share a theme here, so match callers by the key string
        // and not by what the class is called. The same holds for several other pairs below.
        register("REALTIME_PROTECTION_DISABLED_NOTIFICATION", PromoNotification.class);
        register("THREATS_FOUND", ThreatsFoundNotification.class);
        register("ON_ACCESS_THREAT_FOUND", ThreatNotification.class);
        register("REMOVABLE_MEDIA_DETECTED", RemovableMediaNotification.class);
        register("EXTERNAL_MEDIA_MULTIPLE_THREAT_FOUND", ExternalMediaThreatNotification.class);
        register("DANGEROUS_APP_DETECTED", DangerousAppNotification.class);
        register("LICENSE_GOING_TO_EXPIRE_NOTIFICATION", LicenseGoingToExpireNotification.class);
        register("PREMIUM_EXPIRED_NOTIFICATION", ScanNotificationProvider.class);
        register("SETUP_NEW_ANTITHEFT_NOTIFICATION", AntiTheftPromoNotification.class);
        register("OVERLAY_PERMISSION_NOTIFICATION", AntitheftPermissionNotification.class);
        register("USAGE_STATS_PERMISSION_NOTIFICATION", UsageStatsPermissionNotification.class);
        register("DEVICE_ADMIN_PERMISSION_NOTIFICATION", DeviceAdminPermissionNotification.class);
        register("OPTIMIZATION_NOTIFICATION", DeviceOptimizationNotification.class);
        register("OVERLAY_DISABLED_NOTIFICATION", OverlayDisabledNotification.class);
        register("USAGE_STATS_DISABLED_NOTIFICATION", AppLockPermissionNotification.class);
        register("NO_PROTECTED_BROWSER_NOTIFICATION", NotificationContent.class);
        register("SOME_UNPROTECTED_BROWSER_NOTIFICATION", SomeUnprotectedBrowserNotification.class);
        register("NO_SUPPORTED_BROWSER_NOTIFICATION", AcceptNotificationTemplate.class);
        // These eleven keys intentionally share DeviceAuditNotification. Whatever tells the audit
        // items apart must come from the key, not from the class.
        register("WIFI_CONNECTION", DeviceAuditNotification.class);
        register("GPS", DeviceAuditNotification.class);
        register("LOCATION_SERVICES", DeviceAuditNotification.class);
        register("MEMORY", DeviceAuditNotification.class);
        register("DATA_ROAMING", DeviceAuditNotification.class);
        register("UNKNOWN_SOURCES", DeviceAuditNotification.class);
        register("DEBUG_MODE", DeviceAuditNotification.class);
        register("NFC", DeviceAuditNotification.class);
        register("ENCRYPTION", DeviceAuditNotification.class);
        register("CELLULAR_ROAMING", DeviceAuditNotification.class);
        register("DEVICE_IS_ROOTED", DeviceAuditNotification.class);
        // Registration resumes with one class per key after the shared device-audit block.
        register("EULA_AND_PRIVACY_NOTIFICATION", EulaPrivacyNotification.class);
        register("SCAN_NOTIFICATION", ScanProgressNotification.class);
        register("NEW_DEVICES_FOUND_NOTIFICATION", DeviceFoundNotification.class);
        register("NEW_VULNERABILITIES_NOTIFICATION", VulnerabilitiesNotification.class);
        register("CONNECTED_HOME_PERMISSION_MISSING", ConnectedHomePermissionNotification.class);
        register("NO_NOTIFICATION_ACCESS_PERMISSION_NOTIFICATION", PermissionNotificationProvider.class);
        register("PERMISSION_MISSING", PermissionMissingNotification.class);
        register("REFERRAL_CODE_NOTIFICATION", GetPremiumPromoNotification.class);
        register("EXTRA_MONTH_NOTIFICATION", ExtraMonthNotification.class);
        register("ENABLE_SPECIAL_OFFER_NOTIFICATION", OfferNotificationConfig.class);
        register("NEW_SPECIAL_OFFER_NOTIFICATION", NewSpecialOfferNotification.class);
        register("LAST_CHANCE_OFFER_NOTIFICATION", SpecialOfferLastChanceNotification.class);
        register("CONNECTED_HOME_PROMO", ConnectedHomePromoNotification.class);
        register("EIS_UPGRADE_SUBSCRIPTION", UpgradeNotification.class);
        register("SECURITY_ENHANCE_DETECTION_NOTIFICATION", SecurityEnhanceDetectionNotification.class);
    }
}

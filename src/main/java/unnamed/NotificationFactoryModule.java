package unnamed;

/**
 * Maps notification types to the dashboard card classes that render them. Types without a card
 * give no details, and the dashboard notification center leaves them out; the offer and
 * promotion types are the marketing notification center's (MarketingNotificationCenterModule).
 * The device audit types share one card, which reads its audit feature from the notification
 * extras.
 */
public class NotificationFactoryModule extends ClassRegistry<NotificationDetails> {
    public NotificationFactoryModule() {
        register("THREATS_FOUND", ReviewThreatsNotification.class);
        register("REALTIME_PROTECTION_DISABLED_NOTIFICATION", EnableProtectionPrompt.class);
        register("MANAGE_STORAGE_DISABLED_NOTIFICATION", AntivirusNotificationConfig.class);
        register("SECURITY_ENHANCE_DETECTION_NOTIFICATION", PuaDetectionNotification.class);
        register("VERSION_CHECK_NOTIFICATION", UpdateNotification.class);
        register("EULA_AND_PRIVACY_NOTIFICATION", EulaNotificationDescriptor.class);
        register("PREMIUM_EXPIRED_NOTIFICATION", RenewNotification.class);
        register("OPTIMIZATION_NOTIFICATION", OptimizationNotification.class);
        register("DEVICE_ADMIN_PERMISSION_NOTIFICATION", UninstallProtectionNotification.class);
        register("OVERLAY_PERMISSION_NOTIFICATION", AllowNotificationPolicy.class);
        register("USAGE_STATS_PERMISSION_NOTIFICATION", AllowAccessNotification.class);
        register("OVERLAY_DISABLED_NOTIFICATION", OverlayPermissionNotification.class);
        register("USAGE_STATS_DISABLED_NOTIFICATION", AppLockUsageNotification.class);
        register("SOME_UNPROTECTED_BROWSER_NOTIFICATION", UnprotectedBrowsersNotification.class);
        register("NO_NOTIFICATION_ACCESS_PERMISSION_NOTIFICATION", CallFilterPermissionNotification.class);
        register("PERMISSION_MISSING", PermissionNotification.class);
        register("NEW_VULNERABILITIES_NOTIFICATION", ReviewNotificationProvider.class);
        register("CONNECTED_HOME_PERMISSION_MISSING", NotificationPermissionContent.class);
        register("MY_ESET_CONNECTED", ConnectedNotification.class);
        register("WIFI_CONNECTION", DeviceAuditNotification2.class);
        register("GPS", DeviceAuditNotification2.class);
        register("LOCATION_SERVICES", DeviceAuditNotification2.class);
        register("MEMORY", DeviceAuditNotification2.class);
        register("DATA_ROAMING", DeviceAuditNotification2.class);
        register("UNKNOWN_SOURCES", DeviceAuditNotification2.class);
        register("DEBUG_MODE", DeviceAuditNotification2.class);
        register("NFC", DeviceAuditNotification2.class);
        register("ENCRYPTION", DeviceAuditNotification2.class);
        register("CELLULAR_ROAMING", DeviceAuditNotification2.class);
        register("DEVICE_IS_ROOTED", DeviceAuditNotification2.class);
    }

    @Override
    public Class<NotificationDetails> getBaseClass() {
        return NotificationDetails.class;
    }
}

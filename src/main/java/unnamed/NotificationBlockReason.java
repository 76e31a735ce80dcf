/*
 * Names four reasons a notification can be blocked, with no further data.
 */
package unnamed;

public enum NotificationBlockReason {
    MARKETING_NOTIFICATIONS_NOT_ENABLED,
    REFRESH_CONDITIONS_NOT_MET,
    ALL_NOTIFICATION_CHANNELS_BLOCKED,
    DEFAULT_NOTIFICATION_CHANNEL_BLOCKED
}

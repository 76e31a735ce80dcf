package unnamed;

/**
 * Notifications of the marketing notification center: the types its card registry knows, marked
 * as displayed under the marketing center's tag.
 */
public class MarketingNotificationsViewModel extends NotificationsViewModel {

    @Override
    public String getCenterTag() {
        return "MARKETING_NOTIFICATION_CENTER";
    }

    @Override
    public ClassRegistry<NotificationDetails> getNotificationFactory() {
        return getComponent(MarketingNotificationCenterModule.class);
    }
}

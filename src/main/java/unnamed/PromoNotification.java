/*
 * Promo notification whose title, subtitle and body come from PromoStrings resources. A plain
 * click posts PROMO_NOTIFICATION_CLICKED on the event bus.
 */
package unnamed;

import com.quanorix.notifications.library.enums.NotificationActionID;

public class PromoNotification extends NotificationTemplate {
    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getText(PromoStrings.PROMO_TITLE);
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID actionId) {
        if (actionId == NotificationActionID.CLICK) {
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    EventBus2.post(ScanActions.PROMO_NOTIFICATION_CLICKED);
                }
            };
        }
        // Any action id other than CLICK gets null.
        return null;
    }

    @Override
    public CharSequence getContentText() {
        return ResourceUtils.getText(PromoStrings.PROMO_DESCRIPTION);
    }

    @Override
    public CharSequence getSubtitle() {
        return ResourceUtils.getText(PromoStrings.PROMO_SUMMARY);
    }
}

/*
 * Defines a dismissible notification whose title and content text both show the receive-offers
 * string, and whose subtitle shows the protect-device string. Only the CLICK action gets a task,
 * which posts ConfigKeys.thirdKey on EventBus2 when executed.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class OfferNotificationConfig extends NotificationTemplate {

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getText(R.string.offer_receive_offers);
    }

    @Override
    public CharSequence getContentText() {
        return ResourceUtils.getText(R.string.offer_receive_offers);
    }

    @Override
    public CharSequence getSubtitle() {
        return ResourceUtils.getText(R.string.offer_protect_your_device);
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID action) {
        if (action == NotificationActionID.CLICK) {
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    EventBus2.post(ConfigKeys.thirdKey);
                }
            };
        }
        // Every action other than CLICK gets no task.
        return null;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }
}

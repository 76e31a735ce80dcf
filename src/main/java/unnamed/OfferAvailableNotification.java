/*
 * Builds an offer-available notification: the content text is a fixed string, and the title and
 * subtitle both format one description string with the DISCOUNT extra.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class OfferAvailableNotification extends NotificationTemplate {
    @Override
    public CharSequence getContentText() {
        return ResourceUtils.getString(R.string.notification_offer_available);
    }

    public final int getDiscount() {
        return getExtras().getInt("DISCOUNT");
    }

    @Override
    public CharSequence getSubtitle() {
        return ResourceUtils.getFormattedString(R.string.notification_offer_available_desc, getDiscount());
    }

    @Override
    public CharSequence getTitle() {
        // Same resource and argument as getSubtitle, so the title and subtitle show identical
        // text.
        return ResourceUtils.getFormattedString(R.string.notification_offer_available_desc, getDiscount());
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID notificationActionID) {
        // Only a CLICK action opens the main screen; any other action gets null, meaning no task.
        if (notificationActionID == NotificationActionID.CLICK) {
            return ActionFactory2.createShowMainAction();
        }
        return null;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}

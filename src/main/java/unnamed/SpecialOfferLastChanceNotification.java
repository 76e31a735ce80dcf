/*
 * Builds a last-chance special-offer notification from string resources. The body is filled with
 * the DISCOUNT integer and COUNTDOWN string read from getData(). A click opens the main screen,
 * and the notification auto-cancels.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class SpecialOfferLastChanceNotification extends NotificationTemplate {

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getText(R.string.special_offer_last_chance_notification_header);
    }

    @Override
    public CharSequence getContentText() {
        // Content text and big text use the same body format, so both show identical text, with
        // discount first and countdown second.
        return ResourceUtils.getFormattedString(R.string.special_offer_last_chance_notification_body, getDiscount(), getCountdown());
    }

    @Override
    public CharSequence getBigText() {
        return ResourceUtils.getFormattedString(R.string.special_offer_last_chance_notification_body, getDiscount(), getCountdown());
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID actionID) {

        // Only a CLICK action opens the main screen; any other action ID gets null, meaning no
        // action.
        if(actionID == NotificationActionID.CLICK){
            return ActionFactory2.createShowMainAction();
        }

        return null;
    }

    public final String getCountdown() {
        return getData().getString("COUNTDOWN");
    }

    public final int getDiscount() {
        return getData().getInt("DISCOUNT");
    }

    @Override
    public boolean isAutoCancel() {
        return true;
    }
}

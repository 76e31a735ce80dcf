/*
 * Notification template for the EULA and privacy policy review, with separate texts for review and
 * update.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class EulaNotificationTemplate extends NotificationTemplate {
    @Override
    public CharSequence getText() {
        // The main notification text is the same as the review text.
        return getReviewText();
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID actionID) {
        // Only a click gives an action, which dismisses the page; any other action id returns
        // null.
        return actionID == NotificationActionID.CLICK ? new DismissPageAction() : null;
    }

    @Override
    public CharSequence getReviewText() {
        return ResourceUtils.getString(R.string.eula_and_privacy_review);
    }

    @Override
    public CharSequence getUpdateText() {
        return ResourceUtils.getString(R.string.eula_and_privacy_update);
    }
}

/*
 * Notification for a last-chance special offer: the title is formatted from the DISCOUNT and
 * COUNTDOWN extras and the summary is a fixed header. It offers one ACCEPT action, labelled
 * common_details, which maps to the task from createShowMainAction.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public class SpecialOfferNotification2 extends NotificationDetails {
    @Override
    public BaseScopedTask getActionFor(NotificationActionID action) {
        if (action == NotificationActionID.ACCEPT) {
            return ActionFactory2.createShowMainAction();
        }
        // Any other action id yields no task.
        return null;
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        List<NotificationActionEntry> actions = new ArrayList<>();
        // A single entry, so ACCEPT is the only action getActionFor resolves to a task.
        actions.add(new NotificationActionEntry(NotificationActionID.ACCEPT, R.string.common_details));
        return actions;
    }

    @Override
    public CharSequence getTitle() {
        // The body string resource is used as the title, so the discount and countdown appear
        // there, while the header resource becomes the summary.
        return ResourceUtils.getFormattedString(R.string.special_offer_last_chance_notification_body, getDiscount(), getCountdown());
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getString(R.string.special_offer_last_chance_notification_header);
    }

    public final int getDiscount() {
        return getExtras().getInt("DISCOUNT");
    }

    public final String getCountdown() {
        return getExtras().getString("COUNTDOWN");
    }
}

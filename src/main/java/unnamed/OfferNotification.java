/*
 * Describes an offer notification. The title is formatted with the integer discount stored under
 * "DISCOUNT" in the extras, and the single ACCEPT action, labelled with the details string, opens
 * the main screen.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public class OfferNotification extends NotificationDetails {
    @Override
    public BaseScopedTask getActionFor(NotificationActionID actionId) {
        // Any action other than ACCEPT has no task and yields null.
        if (actionId == NotificationActionID.ACCEPT) {
            return ActionFactory2.createShowMainAction();
        }
        return null;
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        // A new list is returned on each call, holding exactly one entry, which must stay in step
        // with getActionFor.
        List<NotificationActionEntry> list = new ArrayList<>();
        list.add(new NotificationActionEntry(NotificationActionID.ACCEPT, R.string.common_details));
        return list;
    }

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getFormattedString(R.string.notification_offer_available_desc, discountAmount());
    }

    public final int discountAmount() {
        return getExtras().getInt("DISCOUNT");
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getString(R.string.notification_offer_available);
    }
}

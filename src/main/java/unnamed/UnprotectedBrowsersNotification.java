/*
 * Notification details that offer two actions, accept and detail, labelled allow and details. Its
 * title and summary strings come from resources. getActionFor maps each of those two IDs to a task
 * from ActionFactory and returns null for any other ID.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public class UnprotectedBrowsersNotification extends NotificationDetails {

    @Override
    public BaseScopedTask getActionFor(NotificationActionID actionId) {
        // A caller passing any ID other than ACCEPT or DETAIL gets null and must handle it.
        if (actionId == NotificationActionID.ACCEPT) {
            return ActionFactory.createAcceptAction();
        }
        if (actionId == NotificationActionID.DETAIL) {
            return ActionFactory.createDetailAction();
        }
        return null;
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        // A new list is built on each call, with accept first and detail second.
        List<NotificationActionEntry> actions = new ArrayList<>();
        actions.add(new NotificationActionEntry(NotificationActionID.ACCEPT, R.string.common_allow));
        actions.add(new NotificationActionEntry(NotificationActionID.DETAIL, R.string.common_details));

        return actions;
    }

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(R.string.antiphishing_notification_no_protected_browsers_detail);
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getString(R.string.antiphishing_some_unprotected_browsers);
    }
}

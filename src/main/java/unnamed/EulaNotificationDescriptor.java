/*
 * Describes a notification asking the user to review updated license and privacy terms, with text
 * from string resources and a single ACCEPT action.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public class EulaNotificationDescriptor extends NotificationDetails {
    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(R.string.eula_and_privacy_review);
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getString(R.string.eula_and_privacy_update);
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        List<NotificationActionEntry> result = new ArrayList<NotificationActionEntry>();
        // The button label is paired with ACCEPT, the same id that getActionFor handles.
        result.add(new NotificationActionEntry(NotificationActionID.ACCEPT, R.string.eula_button_review));
        return result;
    }

    @Override
    public BaseScopedTask getActionFor(NotificationActionID actionId) {
        // Only ACCEPT maps to a task, which dismisses the page; any other id returns null.
        if (actionId == NotificationActionID.ACCEPT) {
            return new DismissPageAction();
        }
        return null;
    }
}

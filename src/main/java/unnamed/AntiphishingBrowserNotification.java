/*
 * Notification offering one ACCEPT action labelled with the common_install string; choosing that
 * action runs the task built by ActionFactory.createActionL1.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public class AntiphishingBrowserNotification extends NotificationBase {
    @Override
    public List<ActionItem> getActions() {
        // A new list is built on each call and holds the single ACCEPT action.
        List<ActionItem> arrayList = new ArrayList();
        arrayList.add(new ActionItem(NotificationActionID.ACCEPT, R.string.common_install));
        return arrayList;
    }

    @Override
    public CharSequence getTitle() {
        // Title and summary text are read from string resources through ResourceUtils.
        return ResourceUtils.getText(R.string.antiphishing_no_supported_browsers_notification_detail);
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getText(R.string.antiphishing_no_supported_browsers_notification_caption);
    }

    @Override
    public BaseScopedTask getActionFor(NotificationActionID notificationActionID) {
        if (notificationActionID == NotificationActionID.ACCEPT) {
            return ActionFactory.createActionL1();
        }
        // Any action ID other than ACCEPT gets no task.
        return null;
    }
}

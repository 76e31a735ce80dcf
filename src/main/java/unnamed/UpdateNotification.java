/*
 * Notification content for an update ready to install: a title, a summary and one install action,
 * which maps to a DefaultStepAction task.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public class UpdateNotification extends NotificationDetails
{
    @Override
    public BaseScopedTask getActionFor(NotificationActionID actionId)
    {
        if (actionId == NotificationActionID.ACCEPT) {
            return new DefaultStepAction();
        }
        // Any id other than ACCEPT has no task, and the method returns null.
        return null;
    }

    @Override
    public List<NotificationActionEntry> getActions()
    {
        NotificationActionEntry install = new NotificationActionEntry(NotificationActionID.ACCEPT, R.string.common_install);
        // A new mutable list is built on each call, so callers may change it.
        List<NotificationActionEntry> actions = new ArrayList<>();
        actions.add(install);
        return actions;
    }

    @Override
    public CharSequence getTitle()
    {
        return ResourceUtils.getText(R.string.version_check_notification_ready_to_install);
    }

    @Override
    public CharSequence getSummary()
    {
        return ResourceUtils.getText(R.string.version_check_new_update);
    }
}

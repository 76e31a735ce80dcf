/*
 * Describes a notification with a single Enable action. Accepting it yields a task that turns on
 * uninstall protection, and the title and summary come from string resources.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.Collections;
import java.util.List;

/**
 * Notification for uninstall protection
 */
public class UninstallProtectionNotification extends NotificationDetails {

    @Override
    public BaseScopedTask getActionFor(NotificationActionID action) {
        // Any action other than ACCEPT returns null, so callers must handle a missing task.
        BaseScopedTask task = null;

        if (NotificationActionID.ACCEPT == action) {
            task = new EnableUninstallProtectionTask();
        }

        return task;
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        return Collections.singletonList(
                new NotificationActionEntry(NotificationActionID.ACCEPT, R.string.common_enable));
    }

    @Override
    public CharSequence getTitle() {
        // The title uses the detail string and the summary uses the header string.
        return ResourceUtils.getString(R.string.notification_turn_on_uninstall_protection_detail);
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getString(R.string.notification_turn_on_uninstall_protection_header);
    }
}

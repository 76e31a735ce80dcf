/*
 * Describes one notification whose single action is ALLOW. It supplies the title and summary texts
 * from string resources and maps the ALLOW action to a new MainInitializer task.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.Collections;
import java.util.List;

public class AllowNotificationPolicy extends NotificationDetails {
    public AllowNotificationPolicy() {
    }

    @Override
    public BaseScopedTask getActionFor(NotificationActionID actionId) {
        // Only ALLOW produces a task, and each call builds a new MainInitializer. Any other id,
        // and null, returns null, so callers must check the result.
        if (NotificationActionID.ALLOW == actionId) {
            return new MainInitializer();
        }
        return null;
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        // Returns one entry pairing ALLOW with its label; getActionFor handles that same id.
        return Collections.singletonList(new NotificationActionEntry(NotificationActionID.ALLOW, R.string.common_allow));
    }

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getText(R.string.permission_allow_access_notification_detail);
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getText(R.string.antitheft_permission_global_notification);
    }
}

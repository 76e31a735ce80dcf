/*
 * A notification template for the anti-theft permission prompt. Its title and content text are the
 * same string resource, and clicking it starts a StartupActionSetup task.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class AntiTheftPermissionNotification extends NotificationTemplate {
    @Override
    public CharSequence getTitle() {
        return this.getContentText();
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID aAction) {
        // Only a CLICK action yields a task; every other action id returns null.
        return aAction == NotificationActionID.CLICK ? new StartupActionSetup() : null;
    }

    @Override
    public CharSequence getSubtitle() {
        return ResourceUtils.getString(R.string.permission_allow_access_notification_detail);
    }

    @Override
    public CharSequence getContentText() {
        return ResourceUtils.getString(R.string.antitheft_permission_global_notification);
    }
}

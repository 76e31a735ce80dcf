/*
 * Describes a non-cancelable notification whose title and content text share one string resource,
 * plus a separate subtitle. Only a CLICK action does anything: it posts PromoCommands.pinTarget on
 * EventBus2.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class ConnectedHomeNotification extends NotificationTemplate {
    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(R.string.connected_home_permission_missing);
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID actionID) {
        // Any action ID other than CLICK gets null instead of a task.
        return NotificationActionID.CLICK == actionID ? new BaseScopedTask() {
            @Override
            public void execute() {
                EventBus2.post(PromoCommands.pinTarget);
            }
        } : null;
    }

    @Override
    public CharSequence getSubtitle() {
        return ResourceUtils.getString(R.string.permission_allow_access_notification_detail);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public CharSequence getContentText() {
        return ResourceUtils.getString(R.string.connected_home_permission_missing);
    }
}

/*
 * Describes a notification that asks for usage-access permission, with title and summary read from
 * string resources and a single Allow action whose task opens the usage-stats permission page.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.Collections;
import java.util.List;

public class AppLockUsageNotification extends NotificationDetails {

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getText(R.string.permission_allow_access_notification_detail);
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getText(R.string.app_lock_permission_notification);
    }

    /**
     * Only DETAIL gets its own task, which matches the one action listed by getActions; any other
     * id falls back to the parent's handling.
     */
    @Override
    public BaseScopedTask getActionFor(NotificationActionID pId) {
        if (NotificationActionID.DETAIL == pId) {
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    getController(AppLockPermissionScreen.class).openPage(R.layout.app_lock_grant_usage_stats_permission_page, UsageStatsPermissionFragment.class);
                }
            };
        } else {
            return super.getActionFor(pId);
        }
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        return Collections.singletonList(new NotificationActionEntry(NotificationActionID.DETAIL, R.string.common_allow));
    }
}

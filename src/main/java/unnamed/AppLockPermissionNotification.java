/*
 * Builds a notification about usage-access permission for app lock. Its text and subtitle use the
 * same string, and tapping it opens the usage-stats permission page through
 * AppLockPermissionScreen.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class AppLockPermissionNotification extends NotificationTemplate {

    @Override
    public CharSequence getContentText() {
        return ResourceUtils.getString(R.string.permission_allow_access_notification_detail);
    }

    @Override
    public CharSequence getSubtitle() {
        return ResourceUtils.getString(R.string.permission_allow_access_notification_detail);
    }

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(R.string.app_lock_permission_notification);
    }

    /**
     * Every action id gets the same task, so any action opens that one page.
     */
    @Override
    public BaseScopedTask getClickAction(NotificationActionID id) {
        return new BaseScopedTask() {
            @Override
            public void execute() {
                getBinding(AppLockPermissionScreen.class).showPage(R.layout.app_lock_grant_usage_stats_permission_page, UsageStatsPermissionFragment.class);
            }
        };
    }
}

/*
 * Notification asking the user to allow overlay access. Its DETAIL action opens the overlay
 * permission page with OverlayPermissionViewModel through the AppLockPermissionScreen service,
 * while every other action is handled by NotificationDetails.
 */
package unnamed;

import com.quanorix.ems.guipages.viewmodels.OverlayPermissionViewModel;
import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.Collections;
import java.util.List;

public class OverlayPermissionNotification extends NotificationDetails {
    public OverlayPermissionNotification() {
    }

    @Override
    public BaseScopedTask getActionFor(NotificationActionID actionId) {
        if (NotificationActionID.DETAIL == actionId) {
            // Each call creates a new anonymous task, which resolves the screen service only when
            // it executes.
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    this.getService(AppLockPermissionScreen.class).openPage(R.layout.app_lock_grant_overlay_permission_page, OverlayPermissionViewModel.class);
                }
            };
        } else {
            // Delegating keeps the base class behaviour for any action other than DETAIL.
            return super.getActionFor(actionId);
        }
    }


    @Override
    public List<NotificationActionEntry> getActions() {
        // The DETAIL action is labelled with the common_allow string.
        return Collections.singletonList(new NotificationActionEntry(NotificationActionID.DETAIL, R.string.common_allow));
    }

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(R.string.permission_allow_access_notification_detail);
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getString(R.string.app_lock_permission_notification);
    }
}

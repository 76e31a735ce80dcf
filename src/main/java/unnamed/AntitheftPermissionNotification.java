/*
 * Builds a notification about the antitheft permission. Title and subtitle both show the antitheft
 * permission string, and the body shows the access detail text. A CLICK returns a MainInitializer
 * task.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class AntitheftPermissionNotification extends NotificationTemplate {

    @Override
    public CharSequence getSubtitle() {
        return getTitleText();
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID actionID) {
        // Only CLICK has an action, so every other NotificationActionID gets null.
        if (NotificationActionID.CLICK == actionID) {
            return new MainInitializer();
        }
        return null;
    }

    @Override
    public CharSequence getContentText() {
        return ResourceUtils.getString(R.string.permission_allow_access_notification_detail);

    }

    @Override
    public CharSequence getTitleText() {
        return ResourceUtils.getString(R.string.antitheft_permission_global_notification);
    }

}

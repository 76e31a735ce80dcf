/*
 * Describes a notification that asks the user to allow access, giving its title, summary and a
 * single "allow" button. Pressing the button maps to a StartupActionSetup task, resolved through
 * getActionFor.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.Collections;
import java.util.List;

public class AllowAccessNotification extends NotificationDetails {

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(R.string.permission_allow_access_notification_detail);
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getString(R.string.antitheft_permission_global_notification);
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        // The list holds exactly one entry, so ALLOW is the only action ID this notification can
        // offer.
        return Collections.singletonList(new NotificationActionEntry(
                NotificationActionID.ALLOW,
                R.string.common_allow));
    }

    @Override
    public BaseScopedTask getActionFor(final NotificationActionID notificationActionID) {
        // The enum is compared with ==, so a null ID is handled safely and, like any other ID,
        // leads to a null return.
        if (NotificationActionID.ALLOW == notificationActionID) {
            return new StartupActionSetup();
        }
        return null;
    }
}

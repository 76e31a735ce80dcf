/*
 * Describes a notification that offers a single DETAIL action, labelled with the common_details
 * string, and takes its title and summary from text resources. Choosing DETAIL gives a task that,
 * when executed, calls registerPage on the ManageStoragePermissionFeature obtained from
 * getFactory. Any other action id is handed to the superclass.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.Collections;
import java.util.List;

public class AntivirusNotificationConfig extends NotificationDetails {
    @Override
    public BaseScopedTask getActionFor(NotificationActionID pActionType) {
        // The constant is on the left, so a null action id simply fails the test and reaches the
        // superclass.
        if (NotificationActionID.DETAIL == pActionType) {
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    getFactory(ManageStoragePermissionFeature.class).registerPage();
                }
            };
        }
        return super.getActionFor(pActionType);
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        // This list is the only action offered, and it matches the single id handled in
        // getActionFor.
        return Collections.singletonList(
                new NotificationActionEntry(NotificationActionID.DETAIL, R.string.common_details));
    }

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getText(R.string.permission_allow_access_notification_detail);
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getText(R.string.antivirus_permission_notification);
    }
}

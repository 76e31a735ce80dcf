/*
 * Opens the notification-access permission screen as a GenericPages page. The page is built from
 * the call-filter layout and NotificationAccessPermissionViewModel. The empty @Inject constructor
 * lets Hilt create it.
 */
package unnamed;

import com.quanorix.ems.guipages.viewmodels.NotificationAccessPermissionViewModel;
import com.quanorix.ems2.megafon.R;

import javax.inject.Inject;

public class NotificationAccessPageRegistrar implements HiltScreenComponent {
    @Inject
    public NotificationAccessPageRegistrar() {
    }

    public void register() {
        PageNavigator.openPageWithArgs(GenericPages.class,
                GenericPages.createArgs(R.layout.call_filter_grant_notification_access_page,
                        NotificationAccessPermissionViewModel.class));
    }
}

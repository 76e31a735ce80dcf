/*
 * Runs the base command handling first. Then, if AppSettings2 reports remote logging enabled, it
 * sends a single permission request for reading phone state, grouped under a 'license_activation'
 * feature entry with its two header strings. When the flag is off, only the base call runs.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

public class LicenseActivationPermissionStep extends BaseCommandHandler {
    @Override
    public void handleCommand2() {
        super.handleCommand2();

        if (AppSettings2.getInstance().isRemoteLogEnabled) {
            List<Permission> permissionRequestList = new ArrayList<>();

            permissionRequestList.add(new Permission(R.string.permission_read_phone_info,
                    R.string.startup_permission_desc_read_phone_state,
                    new String[]{android.Manifest.permission.READ_PHONE_STATE}));

            BackupRestorePermission featureInfo = new BackupRestorePermission(
                    "license_activation",
                    R.string.default_permission_enable_header,
                    R.string.default_permission_notification_header);

            NotificationSender.sendAll(featureInfo, permissionRequestList, true);
        }
    }
}

/*
 * Operation that, when executed, marks the device-admin settings component as blocked.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

public class BlockDeviceAdminTask extends BaseOperation {

    public void onExecute() {
        DevicePolicyManager dpm = (DevicePolicyManager) ServiceLocator.getAppContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
        ServiceLocator.getComponent(DeviceAdminSettings.class).setBlocked(true);
    }

}

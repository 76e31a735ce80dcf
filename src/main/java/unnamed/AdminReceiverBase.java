package unnamed;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device administrator receiver the system binds to. The admin state itself is read from
 * DevicePolicyManager where it is needed, so the framework's handling of the admin broadcasts is
 * kept as it is.
 */
public class AdminReceiverBase extends DeviceAdminReceiver {
}

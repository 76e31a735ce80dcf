/*
 * Starts the system flows that ask the user to make this app a device administrator.
 * showAddDeviceAdmin builds the standard add-admin intent with the receiver component and a
 * rationale text. startDeviceAdminAdd targets the Settings app's DeviceAdminAdd screen directly.
 * Both hand their intent to ActivityLauncher, with request codes 4 and 3.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;

import androidx.annotation.IdRes;

import com.quanorix.commongui.androidapi.rtf.RtfFormatter;

public class DeviceAdminHelper {

    public static void showAddDeviceAdmin(@IdRes int rationaleStringId) {
        // Launch the activity to have the user enable our admin.
        Class<?> deviceAdminReceiverClass = ServiceLocator.getComponent(DeviceAdminProvider.class).getAdminReceiverClass();
        // The receiver class comes from the DeviceAdminProvider component and is resolved against
        // the application context.
        ComponentName cn = new ComponentName(ServiceLocator.getAppContext(), deviceAdminReceiverClass);
        Intent intent = createDeviceAdminIntent();
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, cn);

        // Markup tags in the rationale resource are stripped, so only plain text goes into the
        // explanation extra.
        String text = RtfFormatter.stripTags(ResourceUtils.getString(rationaleStringId));
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, text);

        ActivityLauncher.startExternalIntent(intent, 4);
    }

    public static Intent createDeviceAdminIntent() {
        return new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
    }

    // Opens the device admin add screen of the system settings app
    public static void startDeviceAdminAdd(String deviceAdminReceiverClassNamePrefix) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.DeviceAdminAdd"));
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                ServiceLocator.getComponent(DeviceAdminProvider.class).getAdminComponent(deviceAdminReceiverClassNamePrefix));
        ActivityLauncher.startExternalIntent(intent, 3);
    }
}

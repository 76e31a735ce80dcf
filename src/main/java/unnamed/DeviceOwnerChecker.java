package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.os.UserManager;

import androidx.annotation.NonNull;

import javax.inject.Inject;

/**
 * Whether this app runs as the device owner, which lets it install packages without asking the
 * user.
 */
public class DeviceOwnerChecker implements HiltScreenComponent {
    @NonNull
    public final ComponentName adminComponent;
    @NonNull
    public final DevicePolicyManager devicePolicyManager;
    @NonNull
    public final UserManager userManager;
    @NonNull
    public final DeviceInfo2 appInfo;

    @Inject
    public DeviceOwnerChecker(@NonNull ComponentName adminComponent, @NonNull DevicePolicyManager devicePolicyManager,
                              @NonNull UserManager userManager, @NonNull DeviceInfo2 appInfo) {
        this.adminComponent = adminComponent;
        this.devicePolicyManager = devicePolicyManager;
        this.userManager = userManager;
        this.appInfo = appInfo;
    }

    /**
     * The admin receiver is active, the app is the device owner and installing apps is not
     * restricted for the user.
     */
    public boolean isEnabled() {
        return devicePolicyManager.isAdminActive(adminComponent)
                && devicePolicyManager.isDeviceOwnerApp(appInfo.getPackageName())
                && !userManager.hasUserRestriction(UserManager.DISALLOW_INSTALL_APPS);
    }
}

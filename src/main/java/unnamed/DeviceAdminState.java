/*
 * Reads and sets device-admin state by delegating each call to the AuthorizationService resolved
 * from the parent component at call time. Enabled and active are read through different service
 * calls, isLoggedIn and isAuthorized.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Zpristupnuje stav spravce zarizeni pres AuthorizationService.
 */
@RequiresApi(Build.VERSION_CODES.M)
public class DeviceAdminState extends BaseComponentActivity {

    public boolean isDeviceAdminEnabled() {
        return getAdminHelper().isLoggedIn();
    }

    public void setDeviceAdminEnabled(boolean enabled) {
        getAdminHelper().setAuthorized(enabled);
    }

    public final AuthorizationService getAdminHelper() {
        return resolveParentComponent(AuthorizationService.class);
    }

    public boolean isAdminActive() {
        return getAdminHelper().isAuthorized();
    }
}

package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quanorix.commongui.gui.navigation.DelayedNavigator;

/**
 * Base of the view models behind the special-permission pages: checks one permission and holds
 * the navigator that opens its system settings screen.
 */
public abstract class PermissionViewModel extends ResourceHolder {
    @NonNull
    public final BasePermission permission;
    @NonNull
    public final DelayedNavigator navigator;
    public final MutableLiveData<Boolean> permissionState = new MutableLiveData<>();

    public PermissionViewModel(@NonNull BasePermission permission, @NonNull DelayedNavigator navigator) {
        this.permission = permission;
        this.navigator = navigator;
    }

    public DelayedNavigator getNavigator() {
        return navigator;
    }

    /**
     * The permission is the request the navigator opens and then polls until it is granted.
     */
    public BasePermission getNavigationTarget() {
        return permission;
    }

    public LiveData<Boolean> getPermissionState() {
        return permissionState;
    }

    public boolean isSupported() {
        return permission.isSupported();
    }

    /**
     * Checks the permission now and passes a changed answer on to the observers of the state.
     */
    public boolean isPermissionGranted() {
        boolean granted = permission.isGranted();
        if (!Boolean.valueOf(granted).equals(permissionState.getValue())) {
            permissionState.setValue(granted);
        }
        return granted;
    }
}

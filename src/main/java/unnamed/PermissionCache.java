/*
 * Checks Android permissions and keeps one BehaviorSubject per permission name, so callers can
 * observe grant changes. Every check queries the PermissionChecker live and pushes the result into
 * that permission's subject, which emits only on change. A switch to granted also notifies the
 * PermissionMonitor. The list helpers run the same check for each tag, so they update the subjects
 * too.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

@Singleton
public class PermissionCache implements HiltScreenComponent {

    /**
     * Filled lazily by getPermissionState; an entry starts at false until a check stores the real
     * value.
     */
    public Map<String, BehaviorSubject<Boolean>> permissionStates = new HashMap<>();

    @NonNull public final PermissionMonitor grantNotifier;

    @NonNull public final PermissionChecker permissionChecker;

    @Inject
    public PermissionCache(
            @Nonnull PermissionChecker permissionChecker,
            @NonNull PermissionMonitor grantNotifier) {
        this.permissionChecker = permissionChecker;
        this.grantNotifier = grantNotifier;
    }

    /**
     * Can contain the same permission more than once when several features share a tag.
     */
    public List<String> collectMissingPermissions(List<Permission> features) {
        List<String> missingPermissions = new ArrayList<>();
        for (Permission feature : features) {
            missingPermissions.addAll(filterUngranted(feature.getTags()));
        }
        return missingPermissions;
    }

    public List<Permission> filterWithMissing(List<Permission> features) {
        List<Permission> missingFeatures = new ArrayList<>();
        for (Permission feature : features) {
            if (anyDenied(feature.getTags())) {
                missingFeatures.add(feature);
            }
        }
        return missingFeatures;
    }

    public final List<String> filterUngranted(List<String> permissions) {
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(permission)) {
                missingPermissions.add(permission);
            }
        }
        return missingPermissions;
    }

    /**
     * Stops at the first denied permission; an empty list gives false.
     */
    public final boolean anyDenied(List<String> permissions) {
        for (String permission : permissions) {
            if (!checkPermission(permission)) {
                return true;
            }
        }

        return false;
    }

    public boolean checkPermission(String permission) {
        boolean granted = isGranted(permission);
        updateState(permission, granted);
        return granted;
    }

    public final boolean isGranted(String permission) {
        return this.permissionChecker.isPermissionGranted(permission);
    }

    /**
     * Refreshes the stored value first, so a new subscriber receives the current grant state at
     * once.
     */
    public Observable<Boolean> observePermission(String permission) {
        updateState(permission, isGranted(permission));
        return getPermissionState(permission);
    }

    public final BehaviorSubject<Boolean> getPermissionState(String permission) {
        BehaviorSubject<Boolean> permissionState;
        if (permissionStates.keySet().contains(permission)) {
            permissionState = permissionStates.get(permission);
        } else {
            permissionState = BehaviorSubject.createDefault(false);
            permissionStates.put(permission, permissionState);
        }
        return permissionState;
    }

    public final void updateState(String permission, boolean granted) {
        BehaviorSubject<Boolean> permissionState = getPermissionState(permission);
        // For example, the first check of a granted permission finds the default false, emits true
        // and notifies grantNotifier. The first check of a denied one matches false and emits
        // nothing.
        if (permissionState.getValue() != granted) {
            permissionState.onNext(granted);
            if (granted) {
                grantNotifier.grantPermissions(permission);
            }
        }
    }
}

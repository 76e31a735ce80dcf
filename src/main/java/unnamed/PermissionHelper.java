package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the permissions of a feature on behalf of a fragment. Nothing is shown when they are
 * granted already; otherwise the permission dialog opens for a result, and the feature's request
 * is told the outcome. The fragment passes its results on to onResult and
 * onRequestPermissionsResult.
 */
public class PermissionHelper {
    /**
     * Request codes are this plus the feature's ordinal.
     */
    public static final int REQUEST_CODE_BASE = 1000;

    public final Fragment fragment;
    public final Map<WizardSettingsSection, PermissionRequest> requests = new HashMap<>();

    public PermissionHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The request of the feature, created on first use; its callbacks run for every later request.
     */
    public PermissionRequest createRequest(WizardSettingsSection section) {
        PermissionRequest request = requests.get(section);
        if (request == null) {
            request = new PermissionRequest(section);
            requests.put(section, request);
        }
        return request;
    }

    public void request(WizardSettingsSection section) {
        PermissionRequest request = createRequest(section);
        PermissionEntry entry = PermissionFeatureRegistry.getInstance().getPermission(section);
        if (entry == null || createChecker().areAllGroupsGranted(entry.getPermissions())) {
            request.notifyResult(true);
        } else {
            IntentLauncher.showDetachedDialog(fragment, REQUEST_CODE_BASE + section.ordinal(), entry);
        }
    }

    /**
     * Result of the permission dialog; RESULT_OK means granted.
     */
    public void onResult(int requestCode, int resultCode) {
        PermissionRequest request = findRequest(requestCode);
        if (request != null) {
            request.notifyResult(resultCode == Activity.RESULT_OK);
        }
    }

    /**
     * Result of a system permission request; granted only when every permission is.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest request = findRequest(requestCode);
        if (request != null) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            request.notifyResult(granted);
        }
    }

    public final PermissionRequest findRequest(int requestCode) {
        for (PermissionRequest request : requests.values()) {
            if (REQUEST_CODE_BASE + request.getSection().ordinal() == requestCode) {
                return request;
            }
        }
        return null;
    }

    public final PermissionChecker createChecker() {
        Context context = fragment.requireContext().getApplicationContext();
        return new PermissionChecker(context, context.getPackageManager(), context.getPackageName());
    }
}

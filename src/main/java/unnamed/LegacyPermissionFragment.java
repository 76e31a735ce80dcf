/*
 * A deprecated dialog fragment that hands permission work to a PermissionHelper: activity results
 * and runtime-permission results are forwarded to it, and requests for a WizardSettingsSection are
 * built or started through it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Deprecated
public class LegacyPermissionFragment extends BaseDialogFragment {
    public PermissionHelper permissionHelper;

    @Override
    public void onResultReceived(int requestCode, int resultCode, @Nullable Bundle data) {
        permissionHelper.onResult(requestCode, resultCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The helper exists only from here on, so the forwarding callbacks and both request
        // methods must not run before onViewCreated, or permissionHelper is null.
        permissionHelper = new PermissionHelper(this);
    }

    public PermissionRequest createPermissionRequest(WizardSettingsSection settingsEntry) {
        return permissionHelper.createRequest(settingsEntry);
    }

    public void handlePermissionRequest(WizardSettingsSection settingsEntry) {
        permissionHelper.request(settingsEntry);
    }
}

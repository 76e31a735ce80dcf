/*
 * Removes a file from external media after getting storage access for it, and shows an error
 * dialog when that fails. onCreate fetches three view models and observes two LiveData values
 * through ResumedStateObserver: the done state leads to showResolveIfDenied, and the status text
 * is passed to requestStoragePermission as the medium path. On API 29 and above that method
 * prepares an SdCardAccessDialog under request code 101; below that it starts the helper's storage
 * access intent under code 100. onActivityResult matches either code, gets a path and calls
 * handleRemoval. The permission request registered in onViewCreated switches the selection view
 * model's pending mode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quanorix.ems.guipages.viewmodels.ManageExternalStoragePermissionViewModel;
import com.quanorix.externalmedia.entity.ExternalMedia;
import com.quanorix.guipages.viewmodels.ResumedStateObserver;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public abstract class ManageExternalStorageFragment extends HiltFragment {

    /**
     * Assigned in onCreate, so the other methods expect onCreate to have run before they use these
     * fields.
     */
    public ManageExternalStoragePermissionViewModel permissionViewModel;
    public ExternalMediaViewModel externalMediaHelper;
    public MediaSelectionViewModel viewModel;

    /**
     * Returns the field set in onCreate, unlike the inherited getViewModel(Class) overload that
     * onCreate uses to fetch it.
     */
    public MediaSelectionViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel(MediaSelectionViewModel.class);
        externalMediaHelper = getViewModel(ExternalMediaViewModel.class);
        permissionViewModel = getViewModel(ManageExternalStoragePermissionViewModel.class);

        // The observed Boolean is ignored; only the event matters, and it triggers the permission
        // check.
        getViewModel().getDoneState().observe(this, new ResumedStateObserver<>(this, this::onResumed));
        getViewModel().getStatusText().observe(this, new ResumedStateObserver<>(this, this::requestStoragePermission));
    }

    private void onResumed(Boolean ignored){
        showResolveIfDenied();
    }


    public void requestStoragePermission(@Nullable String mediumPath){
        // Stays false when the path is blank or no intent can be built, and both cases lead to the
        // error dialog below.
        boolean isGranted = false;
        if(!StringUtils.isBlank(mediumPath)){
            // On API 29 and above the method returns before the error check, so no error is shown
            // on this branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final Bundle args = SdCardAccessDialog.createArguments(mediumPath);
                final SdCardAccessDialog dialog = new SdCardAccessDialog();
                dialog.setArguments(args);

                // Request code 101 is what onActivityResult uses to tell this dialog's result from
                // the intent result.
                dialog.setTargetFragment(this, 101);
                return;
            } else {
                // When the helper returns null here, isGranted stays false and the error dialog is
                // shown.
                Intent intent = externalMediaHelper.createStorageAccessIntent(mediumPath);
                if (intent != null) {
                    // Request code 100 is matched in onActivityResult, which then removes the
                    // selected device's path.
                    startActivityForResult(intent, 100);
                    isGranted = true;
                }
            }
        }

        if (!isGranted) {
            showError(new FileManipulationError(FileManipulationErrorType.REMOVAL_FAILED_FILE_ON_EXTERNAL_STORAGE_KIT_KAT, mediumPath));
        }
    }

    public void showResolveIfDenied(){
        // Asks again only when the permission view model reports the permission as not granted.
        if(!permissionViewModel.isPermissionGranted()){
            handlePermissionRequest(WizardSettingsSection.ANTIVIRUS_RESOLVE_INTERNAL_FILE_THREAT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callbacks only flip the pending mode; the pending work itself runs in handleRemoval
        // through runPending.
        createPermissionRequest(WizardSettingsSection.ANTIVIRUS_RESOLVE_INTERNAL_FILE_THREAT)
            .onGranted(() -> allowStorageAccess())
            .onDenied(() -> denyStorageAccess());
    }

    private void allowStorageAccess(){
        getViewModel().setPendingMode(true);
    }

    private void denyStorageAccess(){
        getViewModel().setPendingMode(false);
    }

    public void showError(FileManipulationError error) {
        final FileManipulationErrorDialog dialog = new FileManipulationErrorDialog();
        final Bundle args = FileManipulationErrorDialog.createArguments(error);
        dialog.setArguments(args);
        dialog.setTargetFragment(this, 0);
    }

    @SuppressLint("NewApi")
    private void handleRemoval(String path) {
        // The media is looked up by path and then removed, and the boolean from remove picks
        // between running the pending work and showing an error.
        ExternalMedia externalMedia = getViewModel(ExternalMediaViewModel.class).findMedia(path);
        boolean removed = getViewModel(ExternalMediaViewModel.class).remove(externalMedia);
        if (removed) {
            getViewModel(MediaSelectionViewModel.class).runPending();
        } else {
            showError(new FileManipulationError(FileManipulationErrorType.REMOVAL_FAILED_FILE_ON_EXTERNAL_STORAGE_KIT_KAT, path));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (100 == requestCode) {
            // The helper gets every result for this code, including cancelled ones, before the OK
            // check.
            externalMediaHelper.onStorageAccessResult(resultCode, data);

            if (resultCode == Activity.RESULT_OK) {
                handleRemoval(externalMediaHelper.getSelectedDevice().getPath());
            }
        } else if (101 == requestCode) {
            // 10: the dialog was skipped
            if (resultCode == Activity.RESULT_OK || resultCode == 10) {
                // Stays empty when the result has no extra bundle or no path key.
                String path = "";
                Bundle resultData = data.getBundleExtra("KEY_RESULT_DATA");
                if (resultData != null) {
                    path = resultData.getString("KEY_PATH", "");
                }

                handleRemoval(path);
            }
        }
    }
}

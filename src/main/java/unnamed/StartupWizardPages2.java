package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems.gui.permissions.GrantRuntimePermissionViewModel;
import com.quanorix.ems2.megafon.R;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Startup Wizard Permission page
 */

@AndroidEntryPoint
public class StartupWizardPages2 extends StartupWizardBasePage {

    private static final String BUNDLE_KEY_PERMISSION_FEATURE_ID = "BUNDLE_KEY_PERMISSION_FEATURE_ID";

    public LinearLayout permissionList;

    public GrantRuntimePermissionViewModel viewModel;

    public PermissionEntry permissionFeature;
    public androidx.activity.result.ActivityResultLauncher<String[]> permissionLauncher;
    public List<String> pendingPermissions = Collections.emptyList();

    /**
     * Only the enum ordinal goes into the arguments. onCreate maps it back through values(), so
     * reordering WizardSettingsSection changes which section a restored page loads.
     */
    public static StartupWizardPages2 newInstance(WizardSettingsSection permissionFeature) {
        StartupWizardPages2 wizardPage = new StartupWizardPages2();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_PERMISSION_FEATURE_ID, permissionFeature.ordinal());
        wizardPage.setArguments(args);
        return wizardPage;
    }

    /**
     * The per-permission results are ignored; the page re-checks everything instead.
     */
    private void onPermissionsResult(Map<String, Boolean> grants) {
        refreshPermissions();
    }

    /**
     * Same as the launcher result: the value is ignored and the list is re-checked.
     */
    private void onPermissionGranted(Boolean isGranted) {
        refreshPermissions();
    }

    @Override
    public void onRightClicked() {
        // Requests every permission from getPermissionDetails, not only those still shown.
        requestPermissions(viewModel.getPermissionDetails(permissionFeature.getPermissions()));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is built in code on each view creation and appended to
        // startup_wizard_main_content.
        permissionList = new LinearLayout(requireContext());
        permissionList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        permissionList.setOrientation(LinearLayout.VERTICAL);
        ((ViewGroup) view.findViewById(R.id.startup_wizard_main_content)).addView(permissionList);
        showPermissionHeader();
        showContinueButton();
        LocaleUtils.applyLegacyRtl(view);
    }

    public final String getPermissionTitle() {
        return ResourceUtils.getString(R.string.permission_allow_access);
    }

    //region GUI methods

    public final void showContinueButton() {
        ((ButtonBarHost) getButtonBar()).setRightButtonVisible(true);
        ((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.common_continue);
        ((ButtonBarHost) getButtonBar()).setLeftButtonVisible(false);
    }

    public final void showPermissionHeader() {
        getTitleView().setText(getPermissionTitle());
        getDescriptionView().setText((permissionFeature.getDescriptionId()));
        getHeaderImage().setVisibility(View.GONE);
        getDetailView().setVisibility(View.GONE);
    }

    /**
     * Inside a BaseWizardActivity the page ends with RESULT_OK; elsewhere it navigates back.
     */
    public final void closeScreen() {
        if (isActive()) {
            DeviceAdminHelper2.finishWithResult(this, Activity.RESULT_OK);
        } else {
            getNavigationView().getNavigator().popBackStack();
        }
    }

    public final void showPermissionItems(List<Permission> permissions) {
        permissionList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (Permission permission : permissions) {
            ViewGroup freeSpaceItem = (ViewGroup) inflater.inflate(R.layout.ask_permissions_item, permissionList, false);
            ((TextView) freeSpaceItem.findViewById(R.id.permission_title)).setText(permission.getType());
            final TextView permissionDescription = (TextView) freeSpaceItem.findViewById(R.id.permission_description);
            // A level of zero or less hides the description. A positive level is passed to
            // setText(int) and so is used as a string resource id.
            if (permission.getLevel() > 0) {
                permissionDescription.setText(permission.getLevel());
            } else {
                permissionDescription.setVisibility(View.GONE);
            }

            permissionList.addView(freeSpaceItem);
        }
    }

    public final void refreshPermissions() {
        List<Permission> permissions = viewModel.checkPermissions(permissionFeature.getPermissions());
        // When nothing is left, observers are removed before the screen closes, so later updates
        // cannot refresh a closed page.
        if (permissions.size() > 0) {
            showPermissionItems(permissions);
        } else {
            stopObservingPermissions(pendingPermissions);
            closeScreen();
        }
    }

    public final void requestPermissions(List<String> permissions) {
        String[] permissionsArray;
        permissionsArray = permissions.toArray(new String[permissions.size()]);
        permissionLauncher.launch(permissionsArray);
    }

    public final void observePermissions(List<String> permissions) {
        // Only the most recent list is kept for stopObservingPermissions.
        pendingPermissions = permissions;
        for (String permission : permissions) {
            // Observers are bound to this fragment's lifecycle.
            viewModel.observePermission(permission).observe(this, this::onPermissionGranted);
        }
    }

    public final void stopObservingPermissions(List<String> permissions) {
        for (String permission : permissions) {
            viewModel.observePermission(permission).removeObservers(this);
        }

        // Cleared so a second call removes nothing.
        pendingPermissions = Collections.emptyList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int idInt = requireArguments().getInt(BUNDLE_KEY_PERMISSION_FEATURE_ID);
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        WizardSettingsSection id = WizardSettingsSection.values()[idInt];
        viewModel = getViewModel(GrantRuntimePermissionViewModel.class);
        permissionFeature = viewModel.buildRequest(id);
        observePermissions(viewModel.getPermissionDetails(permissionFeature.getPermissions()));

        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment starts.
        permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);
    }
    //endregion
}

/*
 * License page that shows activation, deactivation, shop, key entry and uninstall items according
 * to the license state, and runs a service status check. beginActivationFlow marks the check in
 * progress, then on Android Q and later first requests an identity, which handleOnlineResponse
 * stores before checking status, or on older versions checks status directly. The activation
 * result observed in onCreate arrives in handleCallResult, which shows success or an error, clears
 * the flags and refreshes item visibility. Call activation goes through a permission request whose
 * grant calls activateByCall. Inside a BaseWizardActivity parent, key entry and results go through
 * the step helpers instead of pushing a LicenseKeyWizardFragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.ems2.megafon.R;

public class LicenseActivationFragment2 extends LegacyPermissionFragment implements ViewFactory3, AntitheftPage {

    public ProgressBar progressBar;
    public View onlineActivationItem;
    public View callActivationItem;
    public View visitShopItem;
    public View onlineDeactivationItem;
    public View callDeactivationItem;
    public View newLicenseLabel;
    public View enterKeyItem;
    public View checkStatusItem;
    public View uninstallItem;
    public View othersLabel;
    public View statusLayout;
    public ScrollView scrollContainer;
    public ResourceTextProvider licenseInfo;

    public SettingsSyncPresenter viewModel;
    public ConfigurationViewModel navigator;

    /**
     * Set by beginActivationFlow and cleared when a reply ends the flow; while true,
     * startActivation ignores further requests.
     */
    public boolean inProgress;
    /**
     * True only when the user started the check through startActivation, so a check started by o()
     * finishes without the success message.
     */
    public boolean activationRequested;

    public final void startActivation() {
        // Repeated taps while a check is pending do nothing, so only one check runs at a time.
        if (!inProgress) {
            activationRequested = true;
            beginActivationFlow();
        }
    }

    @Override
    public boolean isReady() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void onChangeStep(int requestCode) {
        DeviceAdminHelper2.finishWithResult(this, requestCode);
    }

    public final void beginActivationFlow() {
        hideMessages();

        inProgress = true;
        setProgressVisible(true);

        // On Q and later the status check waits for the identity reply handled in
        // handleOnlineResponse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModel.getIdentityRequest().subscribe(this, this::handleOnlineResponse);
        } else {
            viewModel.checkServiceStatus();
        }
    }

    /**
     * Only hides items: NO_LICENSE hides the deactivation items, the others label and uninstall;
     * PREMIUM hides the new-license items, shop, the others label and uninstall; EXPIRED hides
     * just the two deactivation items; any other state leaves every item as it is.
     */
    public final void updateVisibility() {
        LicenseState state = viewModel.getLicenseState();
        if (state == LicenseState.NO_LICENSE) {
            onlineDeactivationItem.setVisibility(View.GONE);
            callDeactivationItem.setVisibility(View.GONE);
            othersLabel.setVisibility(View.GONE);
            uninstallItem.setVisibility(View.GONE);
        } else if (state == LicenseState.PREMIUM) {
            newLicenseLabel.setVisibility(View.GONE);
            onlineActivationItem.setVisibility(View.GONE);
            callActivationItem.setVisibility(View.GONE);
            visitShopItem.setVisibility(View.GONE);
            othersLabel.setVisibility(View.GONE);
            uninstallItem.setVisibility(View.GONE);
        } else if (state == LicenseState.EXPIRED) {
            onlineDeactivationItem.setVisibility(View.GONE);
            callDeactivationItem.setVisibility(View.GONE);
        }
    }

    public final void hideMessages() {
        // INVISIBLE, unlike GONE, keeps the status area's space reserved while both messages are
        // hidden.
        statusLayout.setVisibility(View.INVISIBLE);
        statusLayout.findViewById(R.id.text_error_message).setVisibility(View.GONE);
        statusLayout.findViewById(R.id.text_success_message).setVisibility(View.GONE);
    }

    public final void showError(String error) {
        statusLayout.setVisibility(View.VISIBLE);
        statusLayout.findViewById(R.id.text_error_message).setVisibility(View.VISIBLE);
        statusLayout.findViewById(R.id.text_success_message).setVisibility(View.GONE);
        ((TextView) statusLayout.findViewById(R.id.text_error_message)).setText(error);
        // Posting queues the scroll to run after the current UI work, once the error text has been
        // set, bringing the message into view.
        scrollContainer.post(
                () -> scrollToTop());
    }

    public final void setProgressVisible(boolean isVisible) {
        progressBar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public final void showSuccessMessage() {
        statusLayout.setVisibility(View.VISIBLE);
        statusLayout.findViewById(R.id.text_error_message).setVisibility(View.GONE);
        statusLayout.findViewById(R.id.text_success_message).setVisibility(View.VISIBLE);
    }

    private void scrollToTop() {
        scrollContainer.smoothScrollTo(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The key screen opens on every resume for as long as the view model reports a pending
        // key.
        if (viewModel.isLicenseKeyPending()) {
            openActivationScreen();
        }
    }

    public final void openActivationScreen() {
        Bundle arguments = LicenseKeyWizardFragment.createArguments(true, viewModel.getLicenseKey());

        // In a wizard the key is sent back as step result 2 and then cleared, so the next resume
        // does not reopen it.
        if (getParentFragment() != null && getParentFragment() instanceof BaseWizardActivity) {
            handleStepResult(2, arguments);
            viewModel.clearLicenseKey();
        } else {
            Fragment keyFragment = new LicenseKeyWizardFragment();
            keyFragment.setArguments(arguments);
            getNavigationView().showFragment(keyFragment);
        }
    }

    public final void handleOnlineResponse(IdentityResult identityResult) {
        if (identityResult.isSuccessful()) {
            EncryptedIdentity encryptedIdentity = identityResult.getIdentity();
            if (encryptedIdentity != null) {
                String identStr = encryptedIdentity.getValue();
                // An empty identity string is logged, ends the flow and shows the generic
                // communication error.
                if (!StringUtils.isEmptyChars(identStr)) {
                    viewModel.setIdentity(identStr);
                    viewModel.checkServiceStatus();
                } else {
                    ActivityLogger
                            .getInstance()
                            .forClass(this.getClass())
                            .error("${672}");
                    setProgressVisible(false);
                    inProgress = false;
                    showError(ResourceUtils.getString(R.string.common_communication_error));
                }
            }
        } else {
            // FORBIDDEN shows the mobile-data message and its description joined by a newline;
            // every other failure shows the generic communication error.
            if (identityResult.getStatus() == IdentityResult.Status.FORBIDDEN) {
                showError(ResourceUtils.getString(R.string.operator_error_mobile_data_turned_off)
                    + "\n"
                    + ResourceUtils.getString(R.string.operator_error_mobile_data_turned_off_description));
            } else {
                showError(ResourceUtils.getString(R.string.common_communication_error));
            }
            inProgress = false;
            setProgressVisible(false);
        }
    }

    public final void handleCallResult(LicenseResult result) {
        // Result code 0 is success: a host reported ready by isReady is finished with RESULT_OK,
        // otherwise the success message appears only for a user-started check.
        if (result.getResultCode() == 0) {
            if (isReady()) {
                onChangeStep(Activity.RESULT_OK);
            } else if (activationRequested) {
                showSuccessMessage();
            }
        } else {
            // Equal hex strings mean equal numeric values, so this compares the error code with
            // the constant; a match shows the invalid-license text and anything else a message
            // built from the result.
            if (Long.toHexString(542199811).equals(Long.toHexString(result.getErrorCode()))) {
                showError(getString(R.string.activation_error_not_valid_license));
            } else {
                showError(ErrorMessageFormatter.format(result));
            }
        }
        // The reset runs for success and failure alike, so the page is ready for another check
        // afterwards.
        activationRequested = false;
        inProgress = false;
        setProgressVisible(false);
        updateVisibility();
    }

    private void onStatusItemClick(View view) {
        startActivation();
    }

    private void onOnlineActivationClick(View view) {
        viewModel.openLink(licenseInfo.getOnlineActivationLink());
    }

    private void onCallActivationClick(View view) {
        startCallActivation();
    }

    private void onVisitShopClick(View view) {
        viewModel.openLink(licenseInfo.getShopLink());
    }

    private void onOnlineDeactivationClick(View view) {
        viewModel.openLink(licenseInfo.getOnlineDeactivationLink());
    }

    /**
     * Call deactivation starts the same permission request as call activation.
     */
    private void onCallDeactivationClick(View view) {
        startCallActivation();
    }

    private void onEnterKeyClick(View view) {
        openEnterKeyScreen();
    }

    private void onUninstallClick(View view) {
        navigator.uninstall();
    }

    @Override
    public boolean hasSteps() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public void closeSteps() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void handleState(Bundle outState) {
        DeviceAdminHelper2.saveState(this, outState);
    }

    @Override
    public void handleStepResult(int requestCode, Object details) {
        DeviceAdminHelper2.sendResult(this, requestCode, details);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ems_telekom_license_page;
    }

    /**
     * Returns false for every input.
     */
    @Override
    public boolean handleInput(@NonNull String input) {
        return false;
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    public ViewGroup getToolbarView() {
        return FragmentViewAccessor.getView(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view models are fetched in onCreate, before any view exists, so the view setup and
        // click handlers can use them.
        licenseInfo = getViewModel(ResourceTextProvider.class);
        viewModel = getViewModel(SettingsSyncPresenter.class);
        navigator = getViewModel(ConfigurationViewModel.class);
        viewModel.getActivationResult()
                .observe(this, this::handleCallResult);
        // A recreated fragment starts with no check in progress.
        inProgress = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first because the listeners, default state and visibility updates all
        // use the bound fields.
        processViewBinding(view);
        setListeners();
        setDefaultState();
        setTitle();
        // Registered on each view creation; startCallActivation only requests the permission, and
        // the grant callback is what calls activateByCall.
        createPermissionRequest(WizardSettingsSection.CALL_ACTIVATION).onGranted(this::requestCallActivation);
        updateVisibility();

        LocaleUtils.applyLegacyRtl(view);
    }

    private void processViewBinding(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        newLicenseLabel = view.findViewById(R.id.label_new_license);
        onlineActivationItem = view.findViewById(R.id.item_online_activation);
        callActivationItem = view.findViewById(R.id.item_call_activation);
        visitShopItem = view.findViewById(R.id.item_visit_shop);
        onlineDeactivationItem = view.findViewById(R.id.item_online_deactivation);
        callDeactivationItem = view.findViewById(R.id.item_call_deactivation);
        enterKeyItem = view.findViewById(R.id.item_enter_license_key);
        checkStatusItem = view.findViewById(R.id.item_check_service_status);
        othersLabel = view.findViewById(R.id.label_others);
        uninstallItem = view.findViewById(R.id.item_uninstall);
        statusLayout = view.findViewById(R.id.layout_status);
        scrollContainer = view.findViewById(R.id.scroll_container);
    }

    private void setListeners() {
        checkStatusItem.setOnClickListener(this::onStatusItemClick);
        onlineActivationItem.setOnClickListener(this::onOnlineActivationClick);
        callActivationItem.setOnClickListener(this::onCallActivationClick);
        visitShopItem.setOnClickListener(this::onVisitShopClick);
        onlineDeactivationItem.setOnClickListener(this::onOnlineDeactivationClick);
        callDeactivationItem.setOnClickListener(this::onCallDeactivationClick);
        enterKeyItem.setOnClickListener(this::onEnterKeyClick);
        uninstallItem.setOnClickListener(this::onUninstallClick);
    }

    private void setDefaultState() {
        setProgressVisible(false);
        hideMessages();
    }

    private void setTitle() {
        ((ActionBarView) getToolbarView())
                .setTitle(R.string.activation_your_license);
    }

    public final void openEnterKeyScreen() {
        if (getParentFragment() != null && getParentFragment() instanceof BaseWizardActivity) {
            // In a wizard the step finishes with result 2 through the helper instead of opening
            // the key screen.
            onChangeStep(2);
        } else {
            getNavigationView().showFragment(new LicenseKeyWizardFragment());
        }
    }

    /**
     * Unless there is no license, a status check starts automatically here; activationRequested
     * stays false, so success does not show the message.
     */
    @Override
    public void o() {
        super.o();
        if (!LicenseState.NO_LICENSE.equals(viewModel.getLicenseState())) {
            beginActivationFlow();
        }
    }

    private void requestCallActivation() {
        viewModel.activateByCall();
    }

    public final void startCallActivation() {
        requestPermission(WizardSettingsSection.CALL_ACTIVATION);
    }
}

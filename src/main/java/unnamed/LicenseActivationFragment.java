package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

/**
 * Page that lists license actions, shows one status line for the last activation result, and hides
 * items that do not apply to the current license state.
 */
public class LicenseActivationFragment
        extends BaseDialogFragment
        implements ViewFactory3, AntitheftPage {
    public ProgressBar progressBar;
    public View newLicenseLabel;
    public View onlineActivationItem;
    public View visitShopItem;
    public View onlineDeactivationItem;
    public View enterLicenseKeyItem;
    public View checkServiceStatusItem;
    public View othersLabel;
    public View uninstallItem;
    public View statusLayout;
    public ScrollView scrollContainer;

    public ActivationViewModel licenseViewModel;
    public ConfigurationViewModel helpController;

    /**
     * True only while an activation started from the check-service-status item is in flight, so a
     * success message appears only when the user asked for it.
     */
    public boolean activationPending;

    public LicenseActivationFragment() {
    }

    @Override
    public void onCreatePage(@Nullable Bundle savedInstanceState) {
        super.onCreatePage(savedInstanceState);
        licenseViewModel = getViewModel(ActivationViewModel.class);
        helpController = getViewModel(ConfigurationViewModel.class);
        // Results arrive through the view model, so views set up in onPageViewCreated must exist
        // before the first result is delivered.
        licenseViewModel.getResult().observe(this,
                this::onLicenseResult);
    }

    @Override
    public void onPageViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onPageViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progress_bar);

        newLicenseLabel = view.findViewById(R.id.label_new_license);
        onlineActivationItem = view.findViewById(R.id.item_online_activation);
        visitShopItem = view.findViewById(R.id.item_visit_shop);
        onlineDeactivationItem = view.findViewById(R.id.item_online_deactivation);
        enterLicenseKeyItem = view.findViewById(R.id.item_enter_license_key);
        checkServiceStatusItem = view.findViewById(R.id.item_check_service_status);
        othersLabel = view.findViewById(R.id.label_others);
        uninstallItem = view.findViewById(R.id.item_uninstall);

        statusLayout = view.findViewById(R.id.layout_status);

        scrollContainer = view.findViewById(R.id.scroll_container);

        checkServiceStatusItem.setOnClickListener(this::onCheckServiceStatusClick);
        onlineActivationItem.setOnClickListener(this::onOnlineActivationClick);
        visitShopItem.setOnClickListener(this::onVisitShopClick);
        onlineDeactivationItem.setOnClickListener(this::onOnlineDeactivationClick);
        enterLicenseKeyItem.setOnClickListener(this::onEnterLicenseKeyClick);
        uninstallItem.setOnClickListener(this::onUninstallClick);

        setProgressVisible(false);
        hideStatusLayout();
        ((ActionBarView) getHeaderView()).setTitle(R.string.activation_your_license);

        updateVisibility();
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        LicenseState licInfo = licenseViewModel.getLicenseInfo();
        // Only an existing license is re-checked each time the page is shown; with no license
        // nothing is requested.
        if (!LicenseState.NO_LICENSE.equals(licInfo)) {
            refreshLicense();
        }
    }

    public final void onLicenseResult(LicenseResult result) {
        // A status of zero means success; any other status is reported through the status layout.
        if (result.getResultCode() == 0) {
            // When opened for a result the page closes with RESULT_OK instead of showing a
            // message.
            if (isStartedForResult()) {
                finishWithResult(Activity.RESULT_OK);
            } else if (activationPending) {
                showSuccess();
            }
        } else {
            // Both codes are compared as hex strings, which matches exactly when the two long
            // values are equal.
            if (Long.toHexString(542199811L)
                    .equals(Long.toHexString(result.getErrorCode()))) {
                showError(getString(R.string.activation_error_not_valid_license));
            } else {
                showError(ErrorMessageFormatter.format(result));
            }
        }
        // Reset on every result, success or failure, so a later automatic refresh does not show a
        // success message.
        activationPending = false;
        setProgressVisible(false);
        updateVisibility();
    }

    public final void setProgressVisible(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the bar's space reserved, so the layout does not jump
        // when progress toggles.
        progressBar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public final void showError(String error) {
        statusLayout.setVisibility(View.VISIBLE);
        statusLayout.findViewById(R.id.text_error_message).setVisibility(View.VISIBLE);
        statusLayout.findViewById(R.id.text_success_message).setVisibility(View.GONE);

        TextView textErrorMessage = statusLayout.findViewById(R.id.text_error_message);
        textErrorMessage.setText(error);
        // Posted so the scroll runs after the new message has been laid out.
        scrollContainer.post(this::scrollToTop);
    }

    public final void showSuccess() {
        statusLayout.setVisibility(View.VISIBLE);
        statusLayout.findViewById(R.id.text_error_message).setVisibility(View.GONE);
        statusLayout.findViewById(R.id.text_success_message).setVisibility(View.VISIBLE);
    }

    public final void hideStatusLayout() {
        // INVISIBLE keeps the status area's space while both messages are hidden.
        statusLayout.setVisibility(View.INVISIBLE);
        statusLayout.findViewById(R.id.text_error_message).setVisibility(View.GONE);
        statusLayout.findViewById(R.id.text_success_message).setVisibility(View.GONE);
    }

    public final void openNextScreen() {
        if (getParentFragment() != null && getParentFragment() instanceof BaseWizardActivity) {
            // Inside a wizard activity the wizard decides the next step from result code 2;
            // elsewhere the key entry page is opened directly.
            finishWithResult(2);
        } else {
            getNavigationView().showFragment(new LicenseKeyWizardFragment());
        }
    }

    /**
     * Clears any previous message before the request so a stale error or success never shows
     * beside the progress bar.
     */
    public final void refreshLicense() {
        hideStatusLayout();
        setProgressVisible(true);
        licenseViewModel.startActivation();
    }

    public final void startActivation() {
        activationPending = true;
        refreshLicense();
    }

    /**
     * Only hides items and never makes them visible again, so once hidden an item stays hidden for
     * this view even if the state changes.
     */
    public final void updateVisibility() {
        LicenseState state = licenseViewModel.getLicenseInfo();
        // With no license, deactivation and uninstall do not apply.
        if (state == LicenseState.NO_LICENSE) {
            onlineDeactivationItem.setVisibility(View.GONE);
            othersLabel.setVisibility(View.GONE);
            uninstallItem.setVisibility(View.GONE);
        } else if (state == LicenseState.PREMIUM) {
            newLicenseLabel.setVisibility(View.GONE);
            onlineActivationItem.setVisibility(View.GONE);
            visitShopItem.setVisibility(View.GONE);
            othersLabel.setVisibility(View.GONE);
            uninstallItem.setVisibility(View.GONE);
        } else if (state == LicenseState.EXPIRED) {
            onlineDeactivationItem.setVisibility(View.GONE);
        }
    }

    private void onCheckServiceStatusClick(View v) {
        startActivation();
    }

    private void onOnlineActivationClick(View v) {
        licenseViewModel.sendCodeEvent(RemoteFeatureFlags.getInstance().apiKey);
    }

    private void onVisitShopClick(View v) {
        licenseViewModel.sendCodeEvent(RemoteFeatureFlags.getInstance().region);
    }

    private void onOnlineDeactivationClick(View v) {
        licenseViewModel.sendCodeEvent(RemoteFeatureFlags.getInstance().deactivationCode);
    }

    private void onEnterLicenseKeyClick(View v) {
        openNextScreen();
    }

    private void onUninstallClick(View v) {
        helpController.resetConfig();
    }

    private void  scrollToTop() {
        scrollContainer.smoothScrollTo(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ems_orange_license_page;
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    public ViewGroup getHeaderView() {
        return getRootView();
    }

    @Override
    public void applyArguments(Bundle bundle) {
        DeviceAdminHelper2.saveState(this, bundle);
    }

    @Override
    public void finishWithResultData(int resultCode, Object data) {
        DeviceAdminHelper2.sendResult(this, resultCode, data);
    }

    @Override
    public boolean handleBackPress() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public boolean isStartedForResult() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public void finishWithResult(int resultCode) {
        DeviceAdminHelper2.finishWithResult(this, resultCode);
    }

    @Override
    public void closePage() {
        DeviceAdminHelper2.cancel(this);
    }
}

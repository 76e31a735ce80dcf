package unnamed;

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
 * License page offering status check, key entry, online activation, shop, deactivation and
 * uninstall; which items show depends on the current license state.
 */
public class LicenseActivationFragment4 extends BaseDialogFragment implements ViewFactory3, AntitheftPage {


    public ProgressBar progressBar;
    public View newLicenseLabel;
    public View onlineActivationItem;
    public View visitShopItem;
    public View onlineDeactivationItem;
    public View othersLabel;
    public View uninstallItem;
    public View statusLayout;
    public ScrollView scrollContainer;


    public ActivationViewModel licenseViewModel;
    public ConfigurationViewModel navigationViewModel;
    /**
     * Set only by an explicit status check, so a successful result shows the success message only
     * when the user asked for it.
     */
    public boolean licenseRequested;




    private void onCheckServiceStatusClick(View view) {
        requestServiceStatusCheck();
    }

    private void onEnterLicenseKeyClick(View view) {
        openLicenseKeyEntry();
    }

    private void onOnlineActivationClick(View view) {
        licenseViewModel.sendCodeEvent(RemoteFeatureFlags.getInstance().onlineActivationCode);
    }

    private void onVisitShopClick(View view) {
        licenseViewModel.sendCodeEvent(RemoteFeatureFlags.getInstance().shopCode);
    }

    private void onOnlineDeactivationClick(View view) {
        licenseViewModel.sendCodeEvent(RemoteFeatureFlags.getInstance().onlineDeactivationCode);
    }

    private void onUninstallClick(View view) {
        navigationViewModel.resetConfig();
    }

    private void scrollToTop() {
        scrollContainer.smoothScrollTo(0, 0);
    }

    /**
     * Handles every result posted by the view model, whether from onResume or a user click; always
     * clears the request flag, hides progress and refreshes item visibility.
     */
    public final void onLicenseResult(LicenseResult licenseResult) {
        // Zero means success: go back when the page has back navigation, otherwise show success
        // only for a user-initiated check.
        if (licenseResult.getResultCode() == 0) { // no error
            if (hasBackNavigation()) {
                navigateTo(-1);
            } else if (licenseRequested) {
                showSuccessMessage();
            }
        } else if (Long.toHexString(542199811L).equals(Long.toHexString(licenseResult.getErrorCode()))) {
            showErrorMessage(getString(R.string.activation_error_not_valid_license));
        } else {
            showErrorMessage(ErrorMessageFormatter.format(licenseResult));
        }
        licenseRequested = false;
        setProgressVisible(false);
        updateItemVisibility();
    }

    /**
     * INVISIBLE rather than GONE keeps the status area's space in the layout, so content below
     * does not jump when a message appears.
     */
    public final void hideStatusMessages() {
        statusLayout.setVisibility(View.INVISIBLE);
        statusLayout.findViewById(R.id.text_error_message).setVisibility(View.GONE);
        statusLayout.findViewById(R.id.text_success_message).setVisibility(View.GONE);
    }

    /**
     * Views are looked up before listeners and visibility updates, which all dereference these
     * fields.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progress_bar);
        newLicenseLabel = view.findViewById(R.id.label_new_license);
        onlineActivationItem = view.findViewById(R.id.item_online_activation);
        visitShopItem = view.findViewById(R.id.item_visit_shop);
        onlineDeactivationItem = view.findViewById(R.id.item_online_deactivation);
        othersLabel = view.findViewById(R.id.label_others);
        uninstallItem = view.findViewById(R.id.item_uninstall);
        statusLayout = view.findViewById(R.id.layout_status);
        scrollContainer = view.findViewById(R.id.scroll_container);

        view.findViewById(R.id.item_check_service_status).setOnClickListener(this::onCheckServiceStatusClick);
        view.findViewById(R.id.item_enter_license_key).setOnClickListener(this::onEnterLicenseKeyClick);
        onlineActivationItem.setOnClickListener(this::onOnlineActivationClick);
        visitShopItem.setOnClickListener(this::onVisitShopClick);
        onlineDeactivationItem.setOnClickListener(this::onOnlineDeactivationClick);
        uninstallItem.setOnClickListener(this::onUninstallClick);

        setProgressVisible(false);
        hideStatusMessages();
        ((ActionBarView) getHeaderView()).setTitle(R.string.activation_your_license);
        updateItemVisibility();
    }

    /**
     * Inside a BaseWizardActivity container the key entry is reached through page navigation; elsewhere a
     * new wizard fragment is opened directly.
     */
    public final void openLicenseKeyEntry() {
        if (getParentFragment() instanceof BaseWizardActivity) {
            navigateTo(2);
        } else {
            getNavigationView().showFragment(new LicenseKeyWizardFragment());
        }
    }

    /**
     * The flag must be set before the request starts so the matching result shows a success
     * message.
     */
    public final void requestServiceStatusCheck() {
        licenseRequested = true;
        showLoadingAndRequestStatus();
    }

    /**
     * Old messages are hidden first so a stale error is not shown next to the new request's
     * progress.
     */
    public final void showLoadingAndRequestStatus() {
        hideStatusMessages();
        setProgressVisible(true);
        licenseViewModel.startActivation();
    }

    /**
     * Only hides items, never shows them again; items hidden for one state stay hidden if the
     * state later changes while the view lives.
     */
    public final void updateItemVisibility() {
        LicenseState licenseState = licenseViewModel.getLicenseInfo();

        if (licenseState == LicenseState.NO_LICENSE) {
            onlineDeactivationItem.setVisibility(View.GONE);
            uninstallItem.setVisibility(View.GONE);
            othersLabel.setVisibility(View.GONE);
        } else if (licenseState == LicenseState.PREMIUM) {
            newLicenseLabel.setVisibility(View.GONE);
            onlineActivationItem.setVisibility(View.GONE);
            visitShopItem.setVisibility(View.GONE);
            uninstallItem.setVisibility(View.GONE);
            othersLabel.setVisibility(View.GONE);
        } else if (licenseState == LicenseState.EXPIRED) {
            onlineDeactivationItem.setVisibility(View.GONE);
        }
    }

    public final void showErrorMessage(String message) {
        statusLayout.setVisibility(View.VISIBLE);
        statusLayout.findViewById(R.id.text_error_message).setVisibility(View.VISIBLE);
        statusLayout.findViewById(R.id.text_success_message).setVisibility(View.GONE);
        ((TextView) statusLayout.findViewById(R.id.text_error_message)).setText(message);
        // Scrolling is posted so it runs after the new text has been laid out, keeping the message
        // in view.
        scrollContainer.post(this::scrollToTop);
    }

    public final void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public final void showSuccessMessage() {
        statusLayout.setVisibility(View.VISIBLE);
        statusLayout.findViewById(R.id.text_error_message).setVisibility(View.GONE);
        statusLayout.findViewById(R.id.text_success_message).setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        licenseViewModel = getViewModel(ActivationViewModel.class);
        navigationViewModel = getViewModel(ConfigurationViewModel.class);
        // Observed with the fragment as lifecycle owner, so results arrive only while it is at
        // least started.
        licenseViewModel.getResult().observe(this, this::onLicenseResult);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a license there is nothing to refresh, so no automatic request is made; this
        // request leaves licenseRequested false, so success stays silent.
        if (!LicenseState.NO_LICENSE.equals(licenseViewModel.getLicenseInfo())) {
            showLoadingAndRequestStatus();
        }
    }

    @Override
    public boolean hasBackNavigation() {
        return AntitheftPageSupport.hasBackNavigation(this);
    }

    @Override
    public void navigateTo(int destination) {
        AntitheftPageSupport.navigateTo(this, destination);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ems_o2sk_license_page;
    }

    @Override
    public void closePage() {
        AntitheftPageSupport.closePage(this);
    }

    @Override
    public void navigateWithData(int destination, Object data) {
        AntitheftPageSupport.navigateWithData(this, destination, data);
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
    public void restoreState(Bundle bundle) {
        AntitheftPageSupport.restoreState(this, bundle);
    }

    @Override
    public boolean onBackPressed() {
        return AntitheftPageSupport.onBackPressed(this);
    }
}

/*
 * Shows the license page: it says whether the license is premium or free, offers online and
 * license-key activation only in the free case, and runs activation through ActivationViewModel.
 * onCreate subscribes to the view model's result, and each result hides the progress bar and
 * redraws the texts. The o() hook also redraws the texts. Unless the view model reports
 * NO_LICENSE, it then starts activation with the progress bar shown. The remaining interface
 * overrides forward to DeviceAdminHelper2 or FragmentViewFactory.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class ActivationPageFragment extends BaseDialogFragment implements ViewFactory3<ViewGroup>, AntitheftPage {
    public TextView topInfoView;
    public TextView bottomInfoView;
    public View onlineActivationItem;
    public View licenseKeyActivationItem;
    public ProgressBar progressBar;

    public ActivationViewModel viewModel;

    @Override
    public int L() {
        return R.layout.ems_beeline_license_page;
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    public ViewGroup k() {
        return FragmentViewAccessor.getView(this);
    }

    @Override
    public boolean G() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void R() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public boolean v0() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public void K(int i) {
        DeviceAdminHelper2.finishWithResult(this, i);
    }

    @Override
    public void u(Bundle bundle) {
        DeviceAdminHelper2.saveState(this, bundle);
    }

    @Override
    public void W(int i, Object obj) {
        DeviceAdminHelper2.sendResult(this, i, obj);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel(ActivationViewModel.class);
        // Each result goes to onLicenseChanged, which writes to views, so it relies on
        // onViewCreated having bound them.
        viewModel.getResult().observe(this, this::onLicenseChanged);
    }

    @Override
    public void o() {
        super.o();
        // updateLicenseInfo writes to the views bound in onViewCreated, so this hook must run
        // after them or those fields are still null.
        updateLicenseInfo();
        // Any state other than NO_LICENSE, PREMIUM included, starts activation. The progress bar
        // then stays up until the next result reaches onLicenseChanged.
        if (!LicenseState.NO_LICENSE.equals(viewModel.getLicenseInfo())) {
            startActivationFlow();
		}
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onlineActivationItem = view.findViewById(R.id.item_online_activation);
        onlineActivationItem.setOnClickListener(this::onOnlineActivationClicked);
        licenseKeyActivationItem = view.findViewById(R.id.item_license_key_activation);
        licenseKeyActivationItem.setOnClickListener(this::onLicenseKeyActivationClicked);
        topInfoView = view.findViewById(R.id.top_info);
        bottomInfoView = view.findViewById(R.id.bottom_info);
        progressBar = view.findViewById(R.id.progress_bar);
		((ActionBarView) k()).setTitle(R.string.activation_your_license);
        // The bar starts hidden, and only startActivationFlow shows it.
        setProgressVisible(false);
    }

    public final void onLicenseChanged(LicenseResult result) {
        setProgressVisible(false);
        updateLicenseInfo();
    }

    public final void updateLicenseInfo() {
        // Only PREMIUM counts as licensed. Every other state, NO_LICENSE included, gets the free
        // texts and both activation entries.
        if (LicenseState.PREMIUM.equals(viewModel.getLicenseInfo())) {
            topInfoView.setText(ResourceUtils.getString(R.string.about_premium_version));
            AnimationUtils2.setRtfText(bottomInfoView, R.string.customization_activation_info_premium, this::onPremiumLinkClicked);
            onlineActivationItem.setVisibility(View.GONE);
            licenseKeyActivationItem.setVisibility(View.GONE);
        } else {
            topInfoView.setText(ResourceUtils.getString(R.string.about_free_version));
            AnimationUtils2.setRtfText(bottomInfoView, R.string.customization_activation_info_no_license, this::onFreeLinkClicked);
            onlineActivationItem.setVisibility(View.VISIBLE);
            licenseKeyActivationItem.setVisibility(View.VISIBLE);
        }
    }

    public final void setProgressVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the page does not
        // shift when it toggles.
        progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public final void requestOnlineActivation() {
        viewModel.sendFirstEvent();
    }

    private void onOnlineActivationClicked(View v) {
        requestOnlineActivation();
    }

    public final void navigateBack() {
        // Without a BaseWizardActivity parent, or with no parent at all, the key-entry wizard is
        // pushed. Inside such a parent, the page finishes with result 2 through K.
        if (getParentFragment() == null || !(getParentFragment() instanceof BaseWizardActivity)) {
            getNavigationView().showFragment(new LicenseKeyWizardFragment());
        } else {
            K(2);
		}
    }

    public final void startActivationFlow() {
        setProgressVisible(true);
        viewModel.startActivation();
    }

    private void onLicenseKeyActivationClicked(View v) {
        navigateBack();
    }

    /**
     * The link text is ignored. Each rich-text link fires one fixed view-model event, and the free
     * and premium texts differ only in which event that is.
     */
    private void onFreeLinkClicked(String link) {
        viewModel.sendSecondEvent();
    }

    private void onPremiumLinkClicked(String link) {
        viewModel.sendThirdEvent();
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }
}

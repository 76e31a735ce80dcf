/*
 * Shows the license activation page of a setup wizard, with an online (USSD) activation item, a
 * license-key item and two info texts driven by the license state in ActivationViewModel. The view
 * model is fetched in onCreate, views and click handlers are wired in onViewCreated, and the texts
 * are refreshed on each onResume, so both earlier steps must have run. Most interface methods just
 * hand the fragment to DeviceAdminHelper2 or the view factories. A finished USSD section sends a
 * start event to the view model, and a tapped terms link sends a stop event.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class LicenseActivationFragment3 extends LegacyPermissionFragment
    implements ViewFactory3, AntitheftPage {

    public View onlineActivationView;
    public TextView bottomInfoView;
    public TextView topInfoView;
    public ActivationViewModel viewModel;

    private void onOnlineActivationClick(View view) {
        this.startUssdActivation();
    }

    private void onLicenseKeyClick(View view) {
        this.navigateToLicenseKey();
    }

    @Override
    public boolean isPageEnabled() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void setRequestCode(int requestCode) {
        DeviceAdminHelper2.finishWithResult(this, requestCode);
    }

    @Override
    public boolean handleDeepLink(@NonNull String link) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ems_megafon_license_page;
    }

    @Override
    public boolean hasPendingState() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public void setResult(int requestCode, Object extra) {
        DeviceAdminHelper2.sendResult(this, requestCode, extra);
    }

    @Override
    public void restoreState(Bundle savedState) {
        DeviceAdminHelper2.saveState(this, savedState);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public void refreshState() {
        DeviceAdminHelper2.cancel(this);
    }

    /**
     * When isPageEnabled is true, the page ends with request code 2 through setRequestCode instead
     * of opening LicenseKeyWizardFragment through the navigator.
     */
    public final void navigateToLicenseKey() {
        if (this.isPageEnabled()) {
            this.setRequestCode(2);
        } else {
            this.getNavigator().navigateTo(new LicenseKeyWizardFragment());
        }

    }

    @Override
    public ViewGroup getContainerView() {
        return FragmentViewAccessor.getView(this);
    }

    public final void startUssdActivation() {
        this.openSection(WizardSettingsSection.USSD_ACTIVATION);
    }

    private void onUssdFinished() {
        this.viewModel.sendStartEvent();
    }


    /**
     * Reads the three views and viewModel, so it must run after onCreate and onViewCreated, which
     * onResume guarantees. A PREMIUM license hides the online item (8 is View.GONE) and shows the
     * premium text. Any other value, null included, gets the buy-premium text.
     */
    public final void updateInfoTexts() {
        if (LicenseState.PREMIUM.equals(this.viewModel.getLicenseInfo())) {
            this.onlineActivationView.setVisibility(8);
            this.topInfoView.setText(ResourceUtils.getText(R.string.customization_activation_info_premium));
        } else {
            this.topInfoView.setText(ResourceUtils.getText(R.string.license_buy_premium_to_enjoy));
        }

        // Each link tapped in the terms text reaches onTermsLinkClicked, which ignores the url and
        // only sends a stop event.
        AnimationUtils2.setRtfText(this.bottomInfoView, R.string.customization_activation_terms, (url) -> {
            this.onTermsLinkClicked(url);
        });
    }

    private void onTermsLinkClicked(String url) {
        this.viewModel.sendStopEvent();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onlineActivationView = view.findViewById(R.id.item_online_activation);
        this.onlineActivationView.setOnClickListener((view1) -> {
            this.onOnlineActivationClick(view1);
        });
        view.findViewById(R.id.item_license_key_activation).setOnClickListener((view1) -> {
            this.onLicenseKeyClick(view1);
        });
        this.topInfoView = (TextView)view.findViewById(R.id.top_info);
        this.bottomInfoView = (TextView)view.findViewById(R.id.bottom_info);
        ((ActionBarView)this.getContainerView()).setTitle(R.string.activation_your_license);
        // Listens for the end of the USSD section opened by startUssdActivation and then sends the
        // view model a start event.
        this.observeSection(WizardSettingsSection.USSD_ACTIVATION).onFinished(() -> {
            this.onUssdFinished();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = this.getViewModel(ActivationViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.updateInfoTexts();
    }
}

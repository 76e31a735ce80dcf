/*
 * Shows a license page whose texts and option rows depend on whether the view model reports a
 * premium license. onCreate obtains the view model, onViewCreated binds the views and registers a
 * USSD activation permission request whose grant sends the start event, and onPageShown refreshes
 * the texts. One option row goes through that permission request and the other opens the license
 * key wizard.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems.guipages.view.SimpleMenuItemView;
import com.quanorix.ems2.megafon.R;

public class Tele2LicenseFragment extends LegacyPermissionFragment implements ViewFactory3 {

    public TextView topTextView;
    public TextView bottomTextView;
    public SimpleMenuItemView purchaseOptionView;
    public SimpleMenuItemView licenseKeyOptionView;

    public ActivationViewModel presenter;

    /**
     * The purchase row goes through the USSD activation permission request rather than a purchase
     * screen; the start event is sent only from the onGranted callback registered in
     * onViewCreated.
     */
    private void onPurchaseOptionClick(View view) {
        openUssdActivation();
    }

    /**
     * The license key row opens LicenseKeyWizardFragment by way of openPurchaseScreen.
     */
    private void onLicenseKeyOptionClick(View view) {
        openPurchaseScreen();
    }

    private void onPremiumActivationRequested() {
        this.presenter.sendStartEvent();
    }

    private void onPremiumInfoClick(String str) {
        this.presenter.sendSecondEvent();
    }

    private void onFreeInfoClick(String str) {
        this.presenter.sendSecondEvent();
    }

    public final void openPurchaseScreen() {
        getNavigationView().showFragment(new LicenseKeyWizardFragment());
    }

    public final void openUssdActivation() {
        handlePermissionRequest(WizardSettingsSection.USSD_ACTIVATION);
    }

    /**
     * Compares PREMIUM against the view model's value, so any other state, or null, takes the free
     * branch. The premium branch hides both option rows and the free branch shows them again, so
     * running this on every page show keeps them matched to the current license.
     */
    public final void updateLicenseInfo() {
        if (LicenseState.PREMIUM.equals(this.presenter.getLicenseInfo())) {
            this.topTextView.setText(ResourceUtils.getText(R.string.about_premium_version));
            // The premium and free link callbacks both send the same second event and ignore the
            // clicked link text.
            AnimationUtils2.setRtfText(this.bottomTextView, R.string.customization_activation_info_premium, (str) -> this.onPremiumInfoClick(str));
            this.purchaseOptionView.setVisibility(View.GONE);
            this.licenseKeyOptionView.setVisibility(View.GONE);
        } else {
            this.topTextView.setText(ResourceUtils.getText(R.string.about_free_version));
            AnimationUtils2.setRtfText(this.bottomTextView, R.string.customization_activation_info_no_license, (s) -> this.onFreeInfoClick(s));
            this.purchaseOptionView.setVisibility(View.VISIBLE);
            this.licenseKeyOptionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.purchaseOptionView = view.findViewById(R.id.customization_purchase_option);
        this.purchaseOptionView.setOnClickListener(this::onPurchaseOptionClick);
        this.licenseKeyOptionView = view.findViewById(R.id.customization_license_key_option);
        this.licenseKeyOptionView.setOnClickListener(this::onLicenseKeyOptionClick);
        this.topTextView = view.findViewById(R.id.customization_license_page_top_text_1);
        this.bottomTextView = view.findViewById(R.id.customization_license_page_bottom_text_1);
        ((ActionBarView) getHeaderView()).setTitle(R.string.simple_product_name);
        createPermissionRequest(WizardSettingsSection.USSD_ACTIVATION).onGranted(this::onPremiumActivationRequested);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The presenter is set here, before any view exists, because the click, permission-grant
        // and page-show paths all dereference it.
        this.presenter = getViewModel(ActivationViewModel.class);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        updateLicenseInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tele2_license_page;
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup getHeaderView() {
        return FragmentViewAccessor.getView(this);
    }
}

/*
 * Builds an About screen. onCreate fetches the AboutPage presenter and subscribes to the account
 * screen's observed module list, whose updates rebuild the device-info rows through
 * showDeviceInfo, buildInfoPairs and createInfoRow. onViewCreated styles the header, fills the
 * license, version and product-name texts, and wires click handlers to the open and toggle
 * helpers. It also shows or hides the rating, branding and customization views. Views captured in
 * onViewCreated are kept in fields that later callbacks use, so those callbacks depend on
 * onViewCreated having run first.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.view.CollapsibleLayout;
import com.quanorix.ems.guipages.view.SimpleMenuItemView;
import com.quanorix.ems2.megafon.R;

import java.util.LinkedList;
import java.util.List;

@AnalyticsName("About")
public class AboutFragment extends BaseDialogFragment implements ViewFactory3, ViewFactory {
    public AboutPage presenter;

    public CollapsibleLayout deviceInfoList;
    public ViewGroup deviceInfoContainer;
    public TextView publicLicenseView;
    public TextView infoTextView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getAccountScreen(AboutPage.class);
        // Each emission of the module list is passed to showDeviceInfo, which writes into
        // deviceInfoContainer; that field is assigned only in onViewCreated.
        getAccountScreen(AccountScreen.class).getObservedItems().observe(this, this::showDeviceInfo);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarView) getHeaderView()).setTitle(R.string.tile_about);
        ((ActionBarView) getHeaderView()).setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.gradient_turqoise_linear_base));

        publicLicenseView = view.findViewById(R.id.public_license_id);
        infoTextView = view.findViewById(R.id.info_text);
        // The license line is the formatted common_license_public_id string, filled with the
        // public id taken from LicenseInfo.
        publicLicenseView.setText(ResourceUtils.formatString(R.string.common_license_public_id,
                getAccountScreen(LicenseInfo.class).getPublicId()
        ));

        SimpleMenuItemView showModulesView = view.findViewById(R.id.show_modules);
        showModulesView.setDescription(presenter.getVersionText());
        showModulesView.setOnClickListener(this::onDeviceInfoClick);
        // Tapping this row expands or collapses the device-info list; its description carries the
        // presenter's version text and its title comes from buildProductName.
        showModulesView.setTitle(buildProductName());

        SimpleMenuItemView showEulaView = view.findViewById(R.id.show_eula);
        showEulaView.setOnClickListener(this::onEulaClick);

        SimpleMenuItemView privacyPolicyView = view.findViewById(R.id.privacy_policy);
        privacyPolicyView.setOnClickListener(this::onPrivacyClick);

        RelativeLayout appRatingView = view.findViewById(R.id.app_rating);
        // When rating is disabled the row is set to GONE and gets no click listener, so it takes
        // no layout space and cannot be tapped.
        if (getAccountScreen(RatingSettings.class).isRatingEnabled()) {
            appRatingView.setVisibility(View.VISIBLE);
            appRatingView.setOnClickListener(this::onAppRatingClick);
        } else {
            appRatingView.setVisibility(View.GONE);
        }

        deviceInfoList = view.findViewById(R.id.device_information_list);
        deviceInfoContainer = view.findViewById(R.id.device_information_list_container);

        updateBranding();

        NamedTask customInfoTask = PaymentProtectionHelper.getBrandingInfo().text;
        // The divider is shown only when the customization text is available, while ViewBinder
        // binds that text into its own view.
        ViewUtils.setVisible(view.findViewById(R.id.about_customization_info_divider), customInfoTask.isAvailable());
        ViewBinder.bindText(view.findViewById(R.id.about_customization_info), customInfoTask);

        updateCustomizationInfo();

        View thirdPartyLibraries = view.findViewById(R.id.third_party_libraries);
        thirdPartyLibraries.setOnClickListener(this::onThirdPartyClick);

        LocaleUtils.applyLegacyRtl(view);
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
    public ViewGroup createView2(Context context) {
        return LayoutFactory.createViewGroup(this, context);
    }

    @Override
    public FooterBrandingView createContent(Context context) {
        return LayoutFactory.createView(this, context);
    }

    /**
     * The returned root view is cast to ActionBarView in onViewCreated, so it must be that type or
     * the cast fails.
     */
    public ViewGroup getHeaderView() {
        return getRootView();
    }

    /**
     * updateBranding casts this view to FooterBrandingView, so the footer must be that type.
     */
    public ViewGroup getFooterView() {
        return getViewGroup();
    }

    @Override
    public int getLayoutId() {
        return R.layout.about_main_page;
    }

    private void onDeviceInfoClick(View view) {
        toggleDeviceInfo();
    }

    private void onEulaClick(View view) {
        openEula();
    }

    private void onPrivacyClick(View view) {
        openPrivacyPolicy();
    }

    private void onAppRatingClick(View view) {
        openAppRating();
    }

    private void onThirdPartyClick(View view) {
        openThirdPartyLibraries();
    }

    public final View createInfoRow(ViewGroup parent, String name, String info) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller adds the
        // row itself, as showDeviceInfo does.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.about_module_list_item, parent, false);
        ((TextView) rootView.findViewById(R.id.name)).setText(name);
        ((TextView) rootView.findViewById(R.id.info)).setText(info);
        return rootView;
    }

    public final String buildProductName() {
        String deviceId = getAccountScreen(AccountScreen.class).getDeviceId();
        // A device id of abc123 gives the full product name followed by " (abc123)".
        return (ResourceUtils.getString(R.string.full_product_name) + " (" + deviceId + ")");
    }

    /**
     * Yields one pair per module, in the list's order: a title resolved from the module type, then
     * the module's toString. An empty list yields an empty list.
     */
    public final List<Pair<String, String>> buildInfoPairs(List<ModuleInfo> modules) {
        List<Pair<String, String>> infoPairs = new LinkedList<>();
        for (ModuleInfo module : modules) {
            infoPairs.add(new Pair<>(ResourceUtils.getString(ModuleTitleResolver.getTitleRes(module.getType())),
                    module.toString()
            ));
        }
        return infoPairs;
    }

    public final void updateBranding() {
        // Branding counts as enabled if either the logo or the text is available, but only the
        // logo is bound here.
        boolean isBrandingEnabled = PaymentProtectionHelper.getBranding().logo.isAvailable()
                || PaymentProtectionHelper.getBranding().text.isAvailable();

        if (isBrandingEnabled) {
            FooterBrandingView brandingView = ((FooterBrandingView) getFooterView());
            ViewBinder.bindImage(brandingView.getBrandingLogoView(), PaymentProtectionHelper.getBranding().logo);
        } else {
            ((FooterBrandingView) getFooterView()).setVisibility(View.GONE);
        }
    }

    public final void updateCustomizationInfo() {
        String info = getString(R.string.customization_info_text);

        // A blank customization string hides the view entirely instead of leaving an empty line.
        if (StringUtils.isBlank(info)) {
            infoTextView.setVisibility(View.GONE);
        } else {
            infoTextView.setText(info);
            infoTextView.setVisibility(View.VISIBLE);
        }
    }

    public final void openEula() {
        getNavigationView().showFragment(new EulaFragment());
    }

    public final void openThirdPartyLibraries() {
        getNavigationView().showFragment(new ThirdPartyLibrariesFragment());
    }

    public final void openPrivacyPolicy() {
        presenter.openAboutScreen();
    }

    public final void openAppRating() {
        RateAppDialog rateAppDialog = new RateAppDialog();
        // The dialog is shown with this fragment as its host and 0 as the request code.
        rateAppDialog.show(this, 0);
    }

    public final void toggleDeviceInfo() {
        deviceInfoList.toggle();
    }

    public final void showDeviceInfo(List<ModuleInfo> modules) {
        // Existing rows are cleared before rebuilding, so each new module list replaces the rows
        // instead of appending duplicates.
        deviceInfoContainer.removeAllViewsInLayout();
        for (Pair<String, String> pair : buildInfoPairs(modules)) {
            deviceInfoContainer.addView(createInfoRow(deviceInfoContainer, pair.first, pair.second));
        }
    }
}

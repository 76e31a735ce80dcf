/*
 * Premium upgrade page that lists premium features for mobile and for PC/Mac and offers an EIS
 * trial subscription. onCreate reads the purchase destination, takes the version name as the
 * purchase trigger, and sends a page-visited analytics event. onViewCreated builds the two feature
 * lists and binds the trial button with those values. When the trial button reports a purchase,
 * the page shows the activation wizard in the navigation view. The interface methods forward to
 * AntitheftPageActions.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems.activation.newgui.common.purchases.buycomponents.SubscribeTrialEisButtonComponent;
import com.quanorix.ems.activation.newgui.newdesign.pages.trial.components.FreeTrialPromoComponent;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;
import com.google.android.material.navigation.NavigationView;

@FirstDive("Upgrade to premium")
public class PremiumUpgradePage extends BaseDialogFragment implements ViewFactory3, AntitheftPage {

    public FreeTrialPromoComponent trialPromo;
    public SubscribeTrialEisButtonComponent eisTrialButton;

    public String purchaseDestination;
    public String purchaseTrigger;

    /**
     * The purchase details are ignored; any reported purchase leads to the activation wizard.
     */
    private void onTrialPurchased(PurchaseInfo purchaseInfo) {
        NavigationView navigationView = getNavigationView();

        navigationView.showFragment(new ActivationWizardFragment());
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, which a RecyclerView needs before it can
     * lay out items. The mobile list is built with false, and the PC/Mac list with the account
     * email from AccountHelper.
     */
    public final void setupFeatureLists(View view) {
        ActionBarView actionBarView = (ActionBarView) getToolbarContainer();
        actionBarView.setTitle(R.string.premium_upgrade_to_premium_header);

        PremiumFeatureAdapter mobileFeatures = new PremiumFeatureAdapter(PremiumFeatureLists.forMobile(requireContext(), false));
        RecyclerView mobileRecyclerView = view.findViewById(R.id.mobile_premium_features_list);
        mobileRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mobileRecyclerView.setAdapter(mobileFeatures);

        String email = findComponent(AccountHelper.class).getEmail();
        PremiumFeatureAdapter pcMacFeatures = new PremiumFeatureAdapter(PremiumFeatureLists.forPcMac(requireContext(), email));
        RecyclerView pcMacRecyclerView = view.findViewById(R.id.pc_mac_premium_features_list);
        pcMacRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        pcMacRecyclerView.setAdapter(pcMacFeatures);
    }

    /**
     * setupTrialViews reads the purchase fields set in onCreate, and the fragment lifecycle runs
     * onCreate before this method.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupFeatureLists(view);
        setupTrialViews(view);
        findComponent(CleanupTask2.class).applyCleanup();
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read and the event sent only on first creation, so a recreation from saved
        // state does not log a second visit. A missing destination argument becomes "UNKNOWN".
        if (savedInstanceState == null) {
            Bundle arguments = this.getArguments();
            this.purchaseDestination = arguments.getString("PURCHASE_DESTINATION", "UNKNOWN");

            VersionNameProvider versionNameProvider = findComponent(VersionNameProvider.class);
            this.purchaseTrigger = versionNameProvider.getVersionName();


            Analytics.newScreenEvent()
                    .put("purchasedFromScreen", "Upgrade to premium with EIS trial")
                    .put("purchaseDestination", purchaseDestination)
                    .put("purchaseTrigger", purchaseTrigger)
                    .send(AnalyticsEvent.PREMIUM_UPGRADE_PAGE_VISITED);
        }
    }

    /**
     * The timeline starts at the current time in milliseconds. Observing with the view lifecycle
     * owner ties the purchase callback to the view's lifecycle rather than the fragment's.
     */
    public final void setupTrialViews(View view) {
        eisTrialButton = view.findViewById(R.id.stb_trial_component);
        trialPromo = view.findViewById(R.id.stc_timeline);
        trialPromo.setStartDate(System.currentTimeMillis());

        eisTrialButton.bind(this, "Upgrade to premium with EIS trial", purchaseDestination, purchaseTrigger)
                .observe(this.getViewLifecycleOwner(), this::onTrialPurchased);
    }

    /**
     * This override and the others below forward to AntitheftPageActions, passing this page.
     */
    @Override
    public boolean isActive() {
        return AntitheftPageActions.handleBack(this);
    }

    @Override
    public void sendAction(int action) {
        AntitheftPageActions.sendAction(this, action);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.upgrade_to_premium_with_trial_page;
    }

    @Override
    public void closePage() {
        AntitheftPageActions.closePage(this);
    }

    @Override
    public void sendResult(int resultCode, Object result) {
        AntitheftPageActions.sendResult(this, resultCode, result);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    public ViewGroup getToolbarContainer() {
        return getRootView();
    }

    @Override
    public void restoreState(Bundle bundle) {
        AntitheftPageActions.restoreState(this, bundle);
    }

    @Override
    public boolean handleUp() {
        return AntitheftPageActions.handleUp(this);
    }
}

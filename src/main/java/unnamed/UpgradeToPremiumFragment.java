/*
 * Shows the premium upgrade screen: a vertical list of premium features and, when the scan-state
 * view model reports isScanning, an Amazon buy button placed into a wrapper layout. Both view
 * models are fetched in onCreate and must exist before onViewCreated uses them. The buy button's
 * callback opens PurchasePage with request code -200, and onPageResult refreshes the button when
 * that page returns result code 3. The navigation-page methods at the end forward to
 * DeviceAdminHelper2 with this fragment.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems.activation.newgui.common.purchases.buycomponents.AmazonBuyButtonComponent;
import com.quanorix.ems2.megafon.R;

public class UpgradeToPremiumFragment extends BaseDialogFragment implements ViewFactory3, AntitheftPage {
    public CleanupTask2 premiumViewModel;
    public ScanStateViewModel featureFlags;
    public AmazonBuyButtonComponent amazonBuyButton;

    /**
     * Callback passed to the buy button in setupBuyButton; every product name leads to the same
     * purchase screen.
     */
    private void reloadPurchase(String productName) {
        openPurchaseScreen();
    }

    public final void openPurchaseScreen() {
        final NavigationPage upgradeToPremiumFragment = new PurchasePage();
        // Request code -200 is the value onPageResult checks to recognise this page's result.
        upgradeToPremiumFragment.setResultTarget(this, -200);
        getNavigationView().showFragment(upgradeToPremiumFragment);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the root view is an ActionBarView; any other root type throws ClassCastException
        // here.
        ActionBarView actionBarView = (ActionBarView) getRootView();
        actionBarView.setTitle(R.string.premium_upgrade_to_premium_header);

        RecyclerView featuresList = view.findViewById(R.id.premium_features_list);
        featuresList.setLayoutManager(new LinearLayoutManager(getContext()));
        featuresList.setAdapter(
                new PremiumFeatureAdapter(PremiumFeatures
                        .getFeatureList(requireContext(), true)));

        premiumViewModel.applyCleanup();
        // The buy button is added only while isScanning is true; otherwise amazonBuyButton stays
        // unset, which onPageResult checks for before refreshing.
        if (featureFlags.isScanning()) {
            setupBuyButton(view);
        }

        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onPageResult(int requestCode, int resultCode, @Nullable Bundle extras) {
        super.onPageResult(requestCode, resultCode, extras);

        // Result of the purchase page opened by openPurchaseScreen()
        if (requestCode == -200
                && resultCode == 3) {
            if (amazonBuyButton != null) {
                amazonBuyButton.refresh();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned here because onViewCreated, which runs after onCreate, dereferences both view
        // models.
        premiumViewModel = getViewModel(CleanupTask2.class);
        featureFlags = getViewModel(ScanStateViewModel.class);
    }

    public final void setupBuyButton(View view) {
        final ViewGroup wrapper = view.findViewById(R.id.fl_premium_button_layout);
        // Without an attached context no button is created and the wrapper keeps its existing
        // children.
        if (getContext() != null) {
            amazonBuyButton = new AmazonBuyButtonComponent(getContext());
            amazonBuyButton.bindWithCallback(this, ViewIdGenerator.nextId(), this::reloadPurchase);
            // Clearing first means repeated calls leave exactly one button in the wrapper, sized
            // with the wrapper's own layout params.
            wrapper.removeAllViews();
            wrapper.addView(amazonBuyButton, wrapper.getLayoutParams());
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain premium_features_list and fl_premium_button_layout, which
        // onViewCreated and setupBuyButton look up.
        return R.layout.upgrade_to_premium_web_page;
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
    public Fragment getFragment() {
        // Returns the parent fragment rather than this one.
        return getParentFragment();
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void selectPage(int featureId) {
        DeviceAdminHelper2.finishWithResult(this, featureId);
    }

    @Override
    public void navigateBack() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void sendResult(int requestID, @Nullable Object arguments) {
        DeviceAdminHelper2.sendResult(this, requestID, arguments);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        DeviceAdminHelper2.saveState(this, savedInstanceState);
    }

    @Override
    public boolean canNavigateBack() {
        return DeviceAdminHelper2.canHandleBack(this);
    }
}

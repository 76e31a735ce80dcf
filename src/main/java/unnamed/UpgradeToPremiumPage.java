/*
 * Dialog page that lists premium features and hosts a web buy button. onViewCreated sets the
 * title, fills a list from PremiumFeaturesProvider, swaps a newly built buy button into the button
 * frame and runs the cleanup from a view model. The AntitheftPage navigation methods each delegate
 * to DeviceAdminHelper2 with this page, and the page reports its parent fragment as its fragment.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.activation.newgui.common.components.WebBuyButtonComponent;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.List;

@AnalyticsName("Upgrade to premium")
@FirstDive("Upgrade to premium")
public class UpgradeToPremiumPage extends BaseDialogFragment implements ViewFactory3, AntitheftPage {
    public FrameLayout premiumButtonLayout;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarView) getRootView()).setTitle(R.string.premium_upgrade_to_premium_header);

        // This frame must be found before addBuyButton runs, since the button is built from its
        // context and placed inside it.
        premiumButtonLayout = view.findViewById(R.id.fl_premium_button_layout);

        List<ItemModel> premiumFeatures = PremiumFeaturesProvider.getFeatures(requireContext(), false);
        PremiumFeatureAdapter premiumFeaturesListAdapter = new PremiumFeatureAdapter(premiumFeatures);

        RecyclerView willBenefitFromPremiumList = view.findViewById(R.id.premium_features_list);
        willBenefitFromPremiumList.setLayoutManager(new LinearLayoutManager(getContext()));
        willBenefitFromPremiumList.setAdapter(premiumFeaturesListAdapter);

        addBuyButton();

        // Runs each time the view is created, after the list and the buy button are in place.
        getViewModel(CleanupTask2.class).applyCleanup();
        LocaleUtils.applyLegacyRtl(view);
    }

    public final void addBuyButton() {
        // Each call takes a new id from ViewIdGenerator and binds the button with it and the
        // "Upgrade to premium" label before swapping it in.
        int buttonId = ViewIdGenerator.nextId();
        WebBuyButtonComponent buyButton = new WebBuyButtonComponent(premiumButtonLayout.getContext());
        buyButton.bindWithCode(this, buttonId, "Upgrade to premium");
        replaceComponent(buyButton, premiumButtonLayout);
    }

    public static void replaceComponent(PageComponent newComponent, ViewGroup parent) {
        // Clearing first leaves the frame holding only the new component, which is added with the
        // frame's own layout params.
        parent.removeAllViews();
        parent.addView(newComponent, parent.getLayoutParams());
    }

    @Override
    public int getLayoutId() {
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
        // Returns the parent fragment, not this one, so AntitheftPage callers work with the host;
        // this is null if the page is not nested in another fragment.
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

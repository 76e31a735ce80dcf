package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.activation.newgui.common.components.SliderIndicatorComponent;
import com.quanorix.ems.activation.newgui.common.purchases.buycomponents.EisUpgradeSubscriptionBuyButtonComponent;
import com.quanorix.ems.activation.newgui.common.purchases.buycomponents.SubscriptionBuyButtonComponent;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

@AnalyticsName("EIS Upgrade to premium")
public class PremiumUpgradeFragment extends BaseDialogFragment implements ViewFactory3 {

    /**
     * Assigned once when the class is initialised, so every instance passes the same id to
     * startPurchaseFlow.
     */
    public static final int buyButtonId = ViewIdGenerator.nextId();
    /**
     * This and purchaseTrigger are assigned in onCreate only on a fresh creation, when no saved
     * state bundle is given.
     */
    public String purchaseDestination;
    public String purchaseTrigger;
    public ViewPager viewPager;
    public SliderIndicatorComponent sliderIndicator;
    public CleanupTask2 upgradeViewModel;

    /**
     * Clears the container first so it holds just the given component, which takes the container's
     * own layout params.
     */
    public static void replaceComponent(PageComponent component, ViewGroup container) {
        container.removeAllViews();
        container.addView(component, container.getLayoutParams());
    }

    /**
     * Any completed purchase leads to the activation wizard screen.
     */
    private void openPremiumScreen(PurchaseInfo purchaseInfo) {
        getNavigationView().showFragment(new ActivationWizardFragment());
    }

    /**
     * Gives the binder lambda a static target; it hands the item and view to the features page for
     * binding.
     */
    public static void bindItem(PremiumFeaturesPage premiumFeaturesPage, EntityPagerAdapter.PagerItem pagerItem, View view, ListController.ListEvent listEvent) {
        premiumFeaturesPage.bindFeatureView(pagerItem, view);
    }

    /**
     * getView() must be non-null, so this runs from onViewCreated. The observer is tied to the
     * view lifecycle, so it stops when the view is destroyed.
     */
    public final void setupBuyButton() {
        ViewGroup buyButtonLayout = (ViewGroup) getView().findViewById(R.id.premium_button_layout);
        SubscriptionBuyButtonComponent component = new EisUpgradeSubscriptionBuyButtonComponent(buyButtonLayout.getContext());
        component.startPurchaseFlow(this, buyButtonId, "EIS Upgrade to premium", purchaseDestination, purchaseTrigger).observe(getViewLifecycleOwner(), purchaseInfo -> openPremiumScreen(purchaseInfo));
        replaceComponent(component, buyButtonLayout);
        // The pager is set up here rather than in onViewCreated, so viewPager must already be
        // assigned.
        setupPagerAdapter();
    }

    public final void setupPagerAdapter() {
        EntityPagerAdapter adapter = new EntityPagerAdapter<>();
        String accountName = getViewModel(AccountHelper.class).getAccountName();
        // The same page instance supplies the items and binds their views through the captured
        // lambda below.
        PremiumFeaturesPage featuresPage = new PremiumFeaturesPage(false, accountName);
        adapter.setItems(featuresPage.getFeatureItems());
        adapter.setBinder((ListController.Binder<EntityPagerAdapter.PagerItem>) (item, view, event) -> bindItem(featuresPage, item, view, event));
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        ((ActionBarView) getToolbarView()).setTitle(R.string.premium_upgrade_to_premium_header);

        // Must be assigned before setupBuyButton runs, since setupPagerAdapter sets this pager's
        // adapter.
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        sliderIndicator = (SliderIndicatorComponent) view.findViewById(R.id.slide_indicator_layout);
        sliderIndicator.setViewPager(viewPager);
        // onCreate runs before onViewCreated, so upgradeViewModel is already set here.
        upgradeViewModel.applyCleanup();
        setupBuyButton();
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        upgradeViewModel = getViewModel(CleanupTask2.class);
        // A null bundle means first creation, so the visit event is sent once and not again when
        // the fragment is recreated. requireArguments throws if the fragment has no arguments; a
        // missing destination becomes "UNKNOWN".
        if (bundle == null) {
            purchaseDestination = requireArguments().getString("PURCHASE_DESTINATION", "UNKNOWN");
            purchaseTrigger = getViewModel(VersionNameProvider.class).getVersionName();
            Analytics.newScreenEvent()
                    .put("purchasedFromScreen", "EIS Upgrade to premium")
                    .put("purchaseDestination", purchaseDestination)
                    .put("purchaseTrigger", purchaseTrigger)
                    .send(AnalyticsEvent.PREMIUM_UPGRADE_PAGE_VISITED);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.upgrade_to_premium_new;
    }

    /**
     * Both factory hooks defer to FragmentViewFactory, passing this fragment so it can use
     * getLayoutId.
     */
    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup getToolbarView() {
        // getToolbarView is cast to ActionBarView in onViewCreated to set the title.
        return FragmentViewAccessor.getView(this);
    }
}

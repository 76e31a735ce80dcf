/*
 * Shows a premium upgrade screen with two feature lists, a yearly/monthly tab bar and a buy-button
 * area whose component depends on the current offer channel and the chosen period. On first
 * creation, onCreate records a destination and a trigger and sends a page-visit analytics event.
 * onViewCreated then builds the views, tabs and initial buttons and starts observing the offer.
 * Offer changes and tab selections each update selectedOffer or selectedPeriod and call
 * updateButtons, which swaps the component inside buttonLayout. When a component's LiveData emits
 * a PurchaseInfo, an ActivationWizardFragment is shown, and lifecycle and navigation hooks
 * delegate to DeviceAdminHelper2 and FragmentViewFactory.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.activation.newgui.common.purchases.buycomponents.SubscriptionBuyButtonsWithEisSpecialComponent;
import com.quanorix.ems.activation.newgui.common.purchases.buycomponents.SubscriptionBuyButtonsWithEisTilesComponent;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

@AnalyticsName("Upgrade to premium with eis")
@FirstDive("Upgrade to premium")
public class UpgradeToPremiumWithEisFragment extends BaseDialogFragment implements ViewFactory3, ScreenContract {
	/**
	 * Set in onCreate to the version name, then passed with purchaseDestination to every buy
	 * component.
	 */
	public String purchaseTrigger;
	public String purchaseDestination;
	/**
	 * Null until OfferViewModel emits. While it is null or any channel other than GP_SUBS or
	 * GP_OFFER, updateButtons draws nothing.
	 */
	public PurchaseChannel selectedOffer;

	/**
	 * Assigned in setupViews. The show*Buttons methods read it, so they must not run before
	 * setupViews.
	 */
	public LinearLayout buttonLayout;

	public enum SellingPeriod {
		MONTHLY,
		YEARLY
	};

	/**
	 * Defaults to YEARLY to match the yearly tab that setupTabs adds as selected.
	 */
	public SellingPeriod selectedPeriod = SellingPeriod.YEARLY;

	/**
	 * Ignores purchaseInfo. Each of the three welcome handlers shows a new
	 * ActivationWizardFragment.
	 */
	private void openWelcomePageMonthly(PurchaseInfo purchaseInfo) {
		getNavigationView().showFragment(new ActivationWizardFragment());
	}

	private void openWelcomePageYearlyOffer(PurchaseInfo purchaseInfo) {
		getNavigationView().showFragment(new ActivationWizardFragment());
	}

	private void openWelcomePageYearlySubs(PurchaseInfo purchaseInfo) {
		getNavigationView().showFragment(new ActivationWizardFragment());
	}

	/**
	 * The view is inflated without a parent, then given the id so that tab can be found by it,
	 * then RTL is applied.
	 */
	public final View createTabView(@IdRes int id, @StringRes int tabTitling) {
		View result = LayoutInflater.from(getContext()).inflate(R.layout.upgrade_tab_bar_item_variant_b_layout, null);
		TextView background = result.findViewById(R.id.header);
		background.setText(tabTitling);

		result.setId(id);
		LocaleUtils.applyLegacyRtl(result);

		return result;
	}

	/**
	 * Stores the new offer and redraws with the period currently selected.
	 */
	private void onOfferChanged(PurchaseChannel selectedOffer) {
		this.selectedOffer = selectedOffer;
		updateButtons(selectedOffer, selectedPeriod);
	}

	/**
	 * true selects the GP_OFFER channel and false selects GP_SUBS; both cases use the tiles
	 * component. A new component with a fresh generated id is built on every call.
	 */
	public final void showMonthlyButtons(boolean offer) {
		SubscriptionBuyButtonsWithEisTilesComponent buttonsWithEis = new SubscriptionBuyButtonsWithEisTilesComponent(buttonLayout.getContext());
		LiveData<PurchaseInfo> monthlyPurchaseLiveData =
				offer ?
						buttonsWithEis.initialize(this, ViewIdGenerator.nextId(), SubscriptionBuyButtonsWithEisTilesComponent.BillingPeriod.MONTHLY, PurchaseChannel.GP_OFFER, "Upgrade to premium with eis", this.purchaseDestination, this.purchaseTrigger)
						:
						buttonsWithEis.initialize(this, ViewIdGenerator.nextId(), SubscriptionBuyButtonsWithEisTilesComponent.BillingPeriod.MONTHLY, PurchaseChannel.GP_SUBS, "Upgrade to premium with eis", this.purchaseDestination, this.purchaseTrigger);
		monthlyPurchaseLiveData.observe(getViewLifecycleOwner(), this::openWelcomePageMonthly);
		showComponent(buttonsWithEis, buttonLayout);

	}

	/**
	 * A yearly offer uses the special component, while yearly subscriptions, like all monthly
	 * buttons, use the tiles component. Both branches pass the tiles BillingPeriod.YEARLY.
	 */
	public final void showYearlyButtons(boolean offer) {
		if (offer) {
			SubscriptionBuyButtonsWithEisSpecialComponent buttonsWithEis = new SubscriptionBuyButtonsWithEisSpecialComponent(buttonLayout.getContext());
			buttonsWithEis.initialize(this, ViewIdGenerator.nextId(), SubscriptionBuyButtonsWithEisTilesComponent.BillingPeriod.YEARLY, PurchaseChannel.GP_OFFER, "Upgrade to premium with eis", this.purchaseDestination, this.purchaseTrigger)
					.observe(getViewLifecycleOwner(), this::openWelcomePageYearlyOffer);
			showComponent(buttonsWithEis, buttonLayout);
		} else {
			SubscriptionBuyButtonsWithEisTilesComponent buttonsWithEis = new SubscriptionBuyButtonsWithEisTilesComponent(buttonLayout.getContext());

			buttonsWithEis.initialize(this, ViewIdGenerator.nextId(), SubscriptionBuyButtonsWithEisTilesComponent.BillingPeriod.YEARLY, PurchaseChannel.GP_SUBS, "Upgrade to premium with eis", this.purchaseDestination, this.purchaseTrigger)
					.observe(getViewLifecycleOwner(), this::openWelcomePageYearlySubs);

			showComponent(buttonsWithEis, buttonLayout);
		}
	}

	/**
	 * Example: with GP_OFFER and MONTHLY, this calls showMonthlyButtons(true), which shows a tiles
	 * component on GP_OFFER. With a null or other channel nothing happens, and any earlier
	 * component stays in place.
	 */
	public final void updateButtons(PurchaseChannel offer, SellingPeriod purchaseSubscription) {
		if (offer != null && (offer == PurchaseChannel.GP_SUBS || offer == PurchaseChannel.GP_OFFER)) {
			if (purchaseSubscription == SellingPeriod.YEARLY) {
				showYearlyButtons(offer == PurchaseChannel.GP_OFFER);
			} else {
				showMonthlyButtons(offer == PurchaseChannel.GP_OFFER);
			}
		}
	}

	/**
	 * Observing with the view lifecycle owner stops updates when the view is destroyed. If the
	 * LiveData already holds an offer, onOfferChanged runs right away.
	 */
	public final void observeOffers() {
		getViewModel(OfferViewModel.class).getOffer().observe(getViewLifecycleOwner(), this::onOfferChanged);
	}


	/**
	 * Clearing the container first keeps at most one component in it. The child is added with the
	 * container's own layout params.
	 */
	public static void showComponent(PageComponent component, ViewGroup layout) {
		layout.removeAllViews();
		layout.addView(component, layout.getLayoutParams());
	}

	public void setupViews(View view) {
		ActionBarView actionBarView = (ActionBarView) getActionBarView();
		actionBarView.setTitle(R.string.premium_upgrade_to_premium_header);

		buttonLayout = view.findViewById(R.id.premium_button_layout);

		// setup mobile premium features
		boolean noAdsEnabled = false;

		final PremiumFeatureAdapter mobilePremFeaturesAdapter =
				new PremiumFeatureAdapter(PremiumFeatures.getMobileFeatures(getResources(), noAdsEnabled));

		RecyclerView mobilePremiumFeaturesList = view.findViewById(R.id.mobile_premium_features_list);
		mobilePremiumFeaturesList.setLayoutManager(new LinearLayoutManager(getContext()));
		mobilePremiumFeaturesList.setAdapter(mobilePremFeaturesAdapter);

		// The account name is passed to the PC/Mac feature list.
		String username = getViewModel(AccountHelper.class).getAccountName();
		final PremiumFeatureAdapter pcMacPremFeaturesAdapter =
				new PremiumFeatureAdapter(PremiumFeatures.getPcMacFeatures(getResources(), username));

		RecyclerView pcMacPremiumFeaturesList = view.findViewById(R.id.pc_mac_premium_features_list);
		pcMacPremiumFeaturesList.setLayoutManager(new LinearLayoutManager(getContext()));
		pcMacPremiumFeaturesList.setAdapter(pcMacPremFeaturesAdapter);

		// Tabs are built before the first updateButtons call. setupTabs reads getView(), which is
		// already set by the time onViewCreated calls this.
		setupTabs();

		// On first creation selectedOffer is still null, so no buttons appear until the offer
		// arrives.
		updateButtons(selectedOffer, selectedPeriod);

	}

	@Override
	public int getLayoutResId() {
		return R.layout.upgrade_to_premium_with_eis;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Cleanup is applied before any view is set up.
		getViewModel(CleanupTask2.class).applyCleanup();
		setupViews(view);
		observeOffers();
		LocaleUtils.applyLegacyRtl(view);
	}

	public final void setupTabs() {
		// requireNonNull throws if this runs before the fragment has a view.
		TabLayout tabLayout = Objects.requireNonNull(getView()).findViewById(R.id.tab_layout);
		tabLayout.setVisibility(View.VISIBLE);
		ViewInjector.injectTabLayout(tabLayout);
		TabLayout.Tab selectedTab;
		View view = createTabView(R.id.monthly_selling_tab, R.string.subscribe_monthly);
		View yearlyTab = createTabView(R.id.yearly_selling_tab, R.string.subscribe_yearly);
		// The yearly tab is added first and selected. The listener is registered afterwards, so
		// this first selection does not fire onTabSelected.
		selectedTab = tabLayout.newTab();
		selectedTab.setCustomView(yearlyTab);
		selectedTab.setTag(SellingPeriod.YEARLY);
		tabLayout.addTab(selectedTab, true);

		TabLayout.Tab tabOne = tabLayout.newTab();
		tabOne.setCustomView(view);
		tabOne.setTag(SellingPeriod.MONTHLY);
		tabLayout.addTab(tabOne);

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// The enum tag is compared by identity. Any tag other than YEARLY counts as
				// MONTHLY.
				if(tab.getTag() == SellingPeriod.YEARLY) {
					selectedPeriod = SellingPeriod.YEARLY;
				} else {
					selectedPeriod = SellingPeriod.MONTHLY;
				}
				updateButtons(selectedOffer, selectedPeriod);
			}
		});
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs only on first creation. On recreation from saved state the arguments are not read
		// and no event is sent.
		if (savedInstanceState == null) {
			// Falls back to "UNKNOWN" when the key is absent. requireArguments throws if the
			// fragment has no arguments bundle.
			this.purchaseDestination = requireArguments().getString("PURCHASE_DESTINATION", "UNKNOWN");
			this.purchaseTrigger = getViewModel(VersionNameProvider.class).getVersionName();

			Analytics.newScreenEvent()
					.put("purchasedFromScreen", "Upgrade to premium with eis")
					.put("purchaseDestination", purchaseDestination)
					.put("purchaseTrigger", this.purchaseTrigger)
					.send(AnalyticsEvent.PREMIUM_UPGRADE_PAGE_VISITED);
		}
	}

	/**
	 * Returns whatever DeviceAdminHelper2.hasDialogFragment reports for this fragment.
	 */
	@Override
	public boolean onBackPressed() {
		return DeviceAdminHelper2.hasDialogFragment(this);
	}

	@Override
	public void finishWithResult(int result) {
		DeviceAdminHelper2.finishWithResult(this, result);
	}

	@Override
	public void close() {
		DeviceAdminHelper2.cancel(this);
	}

	@Override
	public void deliverResult(int result, Object payload) {
		DeviceAdminHelper2.sendResult(this, result, payload);
	}

	@Override
	public ViewGroup createView(Context context) {
		return FragmentViewFactory.createView(this, context);
	}

	@Override
	public ActionBarView createPresenter(Context context) {
		return FragmentViewFactory.createPresenter(this, context);
	}

	/**
	 * setupViews casts this root view to ActionBarView, so the root must be one.
	 */
	@Override
	public ViewGroup getActionBarView() {
		return getRootView();
	}

	@Override
	public void onSaveState(Bundle bundle) {
		DeviceAdminHelper2.saveState(this, bundle);
	}

	@Override
	public boolean onHomePressed() {
		return DeviceAdminHelper2.canHandleBack(this);
	}
}

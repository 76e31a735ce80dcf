package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.about.rating.gui.NewAppPreRatingComponent;
import com.quanorix.ems.activation.newgui.common.purchases.buypromocomponents.UpgradeToPremiumComponent;
import com.quanorix.ems.activation.newgui.license.pages.eis.EisUpgradeButtonWithDescriptionComponent;
import com.quanorix.ems.guipages.view.SwitchMenuItemView;
import com.quanorix.ems.newgui.components.EmsShareButtonComponent;
import com.quanorix.ems.promocodes.newgui.components.ShareReferralCodeComponent;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.Calendar;
import java.util.List;

@AnalyticsName("Security report")
@FirstDive("Security report")
public class SecurityReportFragment extends BaseDialogFragment implements ViewFactory3 {

    public static final int componentId = ViewIdGenerator.nextId();
    public ProtectionStatusViewModel viewModel;
    public BillingManager billingManager;
    public int monthOffset;
    public TextView monthLabel;
    public ImageView nextArrow;
    public ImageView previousArrow;
    public BenefitsAdapter benefitsAdapter;
    public CardView inactiveFeaturesCard;
    public InactiveFeatureAdapter inactiveFeaturesAdapter;
    public boolean showPreviousMonth = false;
    public CardView containerCard;
    public PageComponent currentComponent;
    public int featureState = -1;

    public enum Direction {
        NEXT,
        PREVIOUS
    }

    @Override
    public int getLayoutId() {
        return R.layout.security_report_page;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The argument key is spelled "PREVIOS"; callers must use the same spelling or the flag
        // reads false.
        showPreviousMonth = getArguments().getBoolean("SHOW_PREVIOS_MONTH");
        resetMonthOffset();
        viewModel = getViewModel(ProtectionStatusViewModel.class);
        viewModel.getProtectionStatusData().observe(this, this::onBenefitsChanged);
        viewModel.getProtectionIssues().observe(this, this::onInactiveFeaturesChanged);
        viewModel.getRefreshSignal().observe(this, this::onDataRefreshed);

        // Loads the starting month before any view exists; observers update the views when data
        // arrives.
        viewModel.loadMonthlyData(monthOffset);
        viewModel.clearPending();

        billingManager = obtainViewModel(BillingManager.class);
    }

    /**
     * Offset 0 is the current month, -1 the previous one; offsets are never positive.
     */
    public final void resetMonthOffset() {
        monthOffset = showPreviousMonth ? -1 : 0;
    }

    @Override
    public void onDestroy() {
        if (billingManager.getSourceType() == BillingSourceType.NATIVE) {
            BillingHelper.disconnect(getActivity(), billingManager);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        LocaleUtils.applyLegacyRtl(view);
    }

    public final void bindViews(View view) {
        setupToolbar();
        bindFeatureIntro(view);
        setupMonthNavigation(view);
        setupNotificationToggle(view);
        setupInactiveFeatures(view);
        setupBenefitsList(view);
        bindContainer(view);
    }

    public final void onBenefitClicked(Benefit item) {
        NavigationAction navigationAction = item.getAction();
        navigationAction.execute(getNavigationStack());
    }

    public final void updateMonthLabel() {
        Calendar calendar = getCalendarForOffset(monthOffset);
        String month = DateTimeUtils.getStatusText(calendar.get(Calendar.MONTH));
        int year = calendar.get(Calendar.YEAR);
        monthLabel.setText(ResourceUtils.getFormattedString(R.string.benefits_month_with_year, month, year));
    }

    private void onNextMonthClick(View view) {
        if (canNavigate(Direction.NEXT)) {
            monthOffset++;
            viewModel.loadMonthlyData(monthOffset);
            updateArrowVisibility();
        }
    }

    private void onPreviousMonthClick(View view) {
        if (canNavigate(Direction.PREVIOUS)) {
            monthOffset--;
            viewModel.loadMonthlyData(monthOffset);
            updateArrowVisibility();
        }
    }

    public final void setupArrowListeners() {
        nextArrow.setOnClickListener(this::onNextMonthClick);
        previousArrow.setOnClickListener(this::onPreviousMonthClick);
    }

    public final void updateArrowVisibility() {
        if (canNavigate(Direction.NEXT)) {
            nextArrow.setVisibility(View.VISIBLE);
        } else {
            nextArrow.setVisibility(View.INVISIBLE);
        }

        if (canNavigate(Direction.PREVIOUS)) {
            previousArrow.setVisibility(View.VISIBLE);
        } else {
            previousArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * NEXT is allowed only while the offset is negative, so the current month is the newest page.
     * PREVIOUS stops at getMaxMonthsAllowed() - 1; with a max of 3 the offset can reach -2.
     */
    public final boolean canNavigate(Direction direction) {
        if (direction == Direction.NEXT) {
            return -monthOffset > 0;
        }

        return -monthOffset < getMaxMonthsAllowed() - 1;
    }

    /**
     * Counts calendar months from the last update time to now, inclusive. Example: start in
     * November, now in February of the next year gives 2 + 12 - 10 + 1 = 5. A gap of more than one
     * year is still counted as one year, and a start in the future gives 1.
     */
    public final int getMonthsSinceStart() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(viewModel.getLastUpdateTime());

        Calendar now = Calendar.getInstance();

        int monthsDifference;

        if (startCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            monthsDifference = now.get(Calendar.MONTH) != startCalendar.get(Calendar.MONTH)
                    ? now.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH)
                    : 0;
        } else {
            if (startCalendar.get(Calendar.YEAR) < now.get(Calendar.YEAR)) {
                monthsDifference = now.get(Calendar.MONTH) + 12 - startCalendar.get(Calendar.MONTH);
            } else {
                monthsDifference = 0;
            }
        }

        // The +1 makes the month of the start itself count, so the result is at least 1 whenever
        // the start month is not later than now.
        return monthsDifference + 1;
    }

    public final Calendar getCalendarForOffset(int offset) {
        Calendar calendar = getCurrentCalendar();
        calendar.add(Calendar.MONTH, offset);
        return calendar;
    }

    // At most three months can be browsed
    public final int getMaxMonthsAllowed() {
        int months = getMonthsSinceStart();
        return months > 3 ? 3 : months;
    }

    public final Calendar getCurrentCalendar() {
        Calendar calendar = Calendar.getInstance();
        // The current time is normalized before the month offset is applied, so the label and the
        // loaded data use the same base.
        calendar.setTimeInMillis(TimeUtils.normalizeTime(System.currentTimeMillis()));
        return calendar;
    }

    public final void bindFeatureIntro(View view) {
        ((ImageView) view.findViewById(R.id.iv_feature_icon)).setImageResource(R.drawable.icon_sr);
        ((TextView) view.findViewById(R.id.tv_feature_description)).setText(R.string.security_report_page_description);
    }

    public final void setupBenefitsList(View view) {
        benefitsAdapter = new BenefitsAdapter(this::onBenefitClicked);
        RecyclerView benefitsList = view.findViewById(R.id.benefits_list);
        benefitsList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        benefitsList.setAdapter(benefitsAdapter);
    }

    public final void setupMonthNavigation(View view) {
        nextArrow = view.findViewById(R.id.arrow_next);
        previousArrow = view.findViewById(R.id.arrow_back);
        monthLabel = view.findViewById(R.id.date);
        setupArrowListeners();
        updateArrowVisibility();
    }

    public final void setupInactiveFeatures(View view) {
        inactiveFeaturesCard = view.findViewById(R.id.inactive_features_card);
        inactiveFeaturesAdapter = new InactiveFeatureAdapter();
        // The adapter's LiveData reports clicked items, not the list contents.
        inactiveFeaturesAdapter.getItemsLiveData().observe(this, this::onInactiveFeatureClicked);
        TextView featureInfo = inactiveFeaturesCard.findViewById(R.id.description);
        // Sets both the absolute and the relative start drawable so the icon shows in
        // left-to-right and right-to-left layouts.
        featureInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_tips, 0, 0, 0);
        featureInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_tips, 0, 0, 0);
        RecyclerView featuresList = inactiveFeaturesCard.findViewById(R.id.card_content);
        featuresList.setLayoutManager(
                new GridLayoutManager(view.getContext(),
                                    calculateColumnCount(view.getContext(), 120)));
        featuresList.setAdapter(inactiveFeaturesAdapter);
    }

    public final void setupNotificationToggle(View view) {
        SwitchMenuItemView toggle = view.findViewById(R.id.monthly_report_notification_disabled);
        toggle.setChecked(viewModel.isTrackingAllowed());
        toggle.setCheckedChangeListener(this::onNotificationToggled);
    }

    public final void setupToolbar() {
        ((ActionBarView) getContentContainer()).setTitle(R.string.tile_security_report);
        ((ActionBarView) getContentContainer()).setHelpPage(HelpPageKey.SECURITY_REPORT);
    }

    private void onNotificationToggled(SwitchMenuItemView switchMenuItem, boolean isChecked) {
        viewModel.setTrackingEnabled(isChecked);
    }

    public final void onBenefitsChanged(List<PageConfig> benefits) {
        benefitsAdapter.setItems(benefits);
        updateMonthLabel();
    }

    public final void onInactiveFeaturesChanged(final List<PageConfig> notInstalledPageConfigs) {
        // The card is hidden when the list is empty, and still receives the empty list.
        ViewUtils.setVisible(inactiveFeaturesCard, !notInstalledPageConfigs.isEmpty());
        inactiveFeaturesAdapter.setItems(notInstalledPageConfigs);
    }

    public final void onInactiveFeatureClicked(PageConfig pageConfig) {
        // Features with a close button lead to a purchase screen unless device admin is active.
        // Otherwise, items without a next button run their own action.
        if (pageConfig.hasCloseButton() && !viewModel.isDeviceAdminActive()) {
            int featureId = pageConfig.getOrderIndex();
            Analytics.newScreenEvent()
                    .put("FEATURE_ID", featureId)
                    .send(AnalyticsEvent.SECURITY_REPORT_BUY_PREMIUM_FEATURE);
            BaseDialogFragment fragment = PurchaseFragmentFactory.createFragment(obtainViewModel(SubscriptionViewModel2.class).getCurrentSubscription(), "Security report page - " + getFeatureName(featureId));
            if (fragment != null) {
                getNavigationStack().push(fragment);
            }
        } else if(!pageConfig.hasNextButton()) {
            Analytics.newScreenEvent()
                    .put("FEATURE_ID", pageConfig.getOrderIndex())
                    .send(AnalyticsEvent.SECURITY_REPORT_ACTIVATE_FEATURE);
            pageConfig.getActionHandler().execute(getNavigationStack());
        }
    }

    /**
     * Columns fit into the screen width in dp. Example: 1080 px at density 3 is 360 dp, and 360 /
     * 120 gives 3 columns. A screen narrower than the item width gives 0.
     */
    public static int calculateColumnCount(Context context, int itemWidthDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density / itemWidthDp);
    }

    /**
     * Unknown ids give an empty name, so the purchase source text ends with "- ".
     */
    public final String getFeatureName(int featureId) {
        String name = "";
        switch (featureId) {
            case 0:
                name = "Antivirus";
                break;
            case 1:
                name = "Anti-Theft";
                break;
            case 2:
                name = "Anti-Phishing";
                break;
            case 3:
                name = "Call Filter";
                break;
            case 4:
                name = "Security Audit";
                break;
            case 5:
                name = "App Lock";
                break;
            case 6:
                name = "Connected Home";
                break;
            case 7:
                name = "Banking Protection";
                break;
            default:
                break;
        }
        return  name;
    }

    public final void bindContainer(View view) {
        containerCard = view.findViewById(R.id.card_container);
        updateContainer();
    }

    // The card type is chosen once and kept for the page's lifetime
    public final void updateContainer() {
        // -1 means not yet chosen. The first matching condition wins, in this priority: premium
        // banner, pre-rating, upgrade, monthly report, share card. If none match, the state stays
        // -1 and is checked again on the next refresh.
        if (featureState == -1) {
            if (shouldShowPremiumBanner()) {
                featureState = 1;
            } else if (shouldShowPrerating()) {
                featureState = 2;
            } else if (Boolean.TRUE.equals(obtainViewModel(UpgradeStateViewModel.class).getStatus().getValue())) {
                featureState = 5;
            } else if (hasMonthlyReport()) {
                featureState = 3;
            } else if (shouldShowShareCard()) {
                featureState = 4;
            }
        }

        // Each call except state 1 adds a new component without removing the old one, so a
        // repeated refresh stacks views in the card.
        switch (featureState) {
            case 1:
                observePurchaseState();
                break;
            case 2:
                currentComponent = new NewAppPreRatingComponent(containerCard.getContext(), "SecurityReport", false, false);
                currentComponent.attach(this, componentId);
                ((NewAppPreRatingComponent) currentComponent).setDismissClickListener(new HideCardClickListener(this));
                containerCard.addView(currentComponent);
                containerCard.setVisibility(View.VISIBLE);
                break;
            case 3:
                currentComponent = new ShareReferralCodeComponent(containerCard.getContext());
                currentComponent.attach(this, componentId);
                containerCard.addView(currentComponent);
                containerCard.setVisibility(View.VISIBLE);
                break;
            case 4:
                currentComponent = new EmsShareButtonComponent(containerCard.getContext());
                currentComponent.attach(this, componentId);
                containerCard.addView(currentComponent);
                containerCard.setVisibility(View.VISIBLE);
                break;
            case 5:
                currentComponent = new EisUpgradeButtonWithDescriptionComponent(getContext());
                currentComponent.attach(this, componentId);
                ((EisUpgradeButtonWithDescriptionComponent) currentComponent).setUpgradeButtonClickListener(this::onUpgradeToEisClick);
                containerCard.addView(currentComponent);
                containerCard.setVisibility(View.VISIBLE);
                break;
            default:
                containerCard.setVisibility(View.GONE);
                break;
        }
    }

    public final void observePurchaseState() {
        obtainViewModel(SubscriptionViewModel2.class).getSubscriptionLiveData().observe(this, this::onUpgradeStateChanged);
    }

    private void onUpgradeStateChanged(PurchaseChannel channel) {
        // NONE and GP_EIS_UPGRADE hide the card; every other channel shows the premium upgrade
        // card.
        switch (channel) {
            case NONE:
            case GP_EIS_UPGRADE:
                hideContainer();
                break;
            default:
                showPremiumUpgradeCard();
        }
    }

    public final boolean shouldShowPremiumBanner() {
        return viewModel.isAnalyticsReady();
    }

    public final boolean shouldShowPrerating() {
        return viewModel.isCustomLicenseType();
    }

    public final boolean hasMonthlyReport() {
        return viewModel.isSomeFeatureEnabled();
    }

    public final boolean shouldShowShareCard() {
        return viewModel.isSecurityFeatureAllowed();
    }

    public final void showPremiumUpgradeCard() {
        Context context = containerCard.getContext();
        UpgradeToPremiumComponent component = new UpgradeToPremiumComponent(context);
        component.attach(this, componentId);
        containerCard.removeAllViews();
        containerCard.addView(component);
        component.setOnClickListener(new BuyPremiumClickListener(this));
        // currentComponent is looked up by componentId, so it is set only if attach gave the
        // component that id.
        currentComponent = containerCard.findViewById(componentId);
        containerCard.setVisibility(View.VISIBLE);
    }

    public final void hideContainer() {
        containerCard.removeAllViews();
        containerCard.setVisibility(View.GONE);
    }

    private void onBuyPremiumClick(View view) {
        Analytics.newScreenEvent().send(AnalyticsEvent.SECURITY_REPORT_BUY_PREMIUM);

        BaseDialogFragment purchaseFragment = PurchaseFragmentFactory.createFragment(obtainViewModel(SubscriptionViewModel2.class).getCurrentSubscription(), "Security report page");
        if (purchaseFragment != null) {
            getNavigationStack().push(purchaseFragment);
        }
    }

    private void onUpgradeToEisClick(View view) {
        Analytics.newScreenEvent().send(AnalyticsEvent.SECURITY_REPORT_UPGRADE_TO_EIS);

        Bundle bundle = new Bundle();
        bundle.putString("PURCHASE_DESTINATION", "Security report page");

        Fragment fragment = new UpgradeEisFragment();
        fragment.setArguments(bundle);
        getNavigationStack().push(fragment);
    }

    private void onHideCardClick(View view) {
        containerCard.setVisibility(View.GONE);
    }

    private void onDataRefreshed(Void unused) {
        updateContainer();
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
    public ViewGroup getContentContainer() {
        return FragmentViewAccessor.getView(this);
    }

    /**
     * Static bridges let the click listener classes reach the private handlers.
     */
    public static void handleBuyPremiumClick(SecurityReportFragment receiver, View view) {
        receiver.onBuyPremiumClick(view);
    }

    public static void handleHideCardClick(SecurityReportFragment receiver, View view) {
        receiver.onHideCardClick(view);
    }

}

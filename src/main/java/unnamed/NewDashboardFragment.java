/*
 * Builds the dashboard screen. View models are fetched in onCreate and views are looked up in
 * onViewCreated. Components are then attached, click and scroll listeners wired and LiveData
 * observed, and each of those steps relies on fields set in the steps before it. Most clicks go
 * through getNavigationView() to open another page or a purchase dialog labelled with the click's
 * source. A side drawer holding DrawerFragment is used on phones and locked away on tablet
 * layouts, on a side chosen from the locale direction. The scroll offset drives the action bar and
 * a half-speed offset of the status component, and it is saved and restored through the
 * instance-state bundle.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.activitylog.gui.component.NewDashboardActivityLogComponent;
import com.quanorix.ems.antivirus.newgui.mainpage.AntivirusMainFragment;
import com.quanorix.ems.gui.dashboard.view.ScrollContainer;
import com.quanorix.ems.guipages.pagecomponents.DashboardActionBarComponent;
import com.quanorix.ems.guipages.pagecomponents.DashboardFeatureTilesComponent;
import com.quanorix.ems.guipages.pagecomponents.DashboardSecurityReportComponent;
import com.quanorix.ems.guipages.pagecomponents.NewDashboardStatusComponent;
import com.quanorix.ems.guipages.pagecomponents.NewScanButtonComponent;
import com.quanorix.ems.guipages.pagecomponents.dashboardbanner.DashboardBannerCarouselComponent;
import com.quanorix.ems.guipages.pagecomponents.featurepromocard.FeaturePromoCardComponent;
import com.quanorix.ems.next.hilt.guipages.viewmodels.DashboardBannerCarouselViewModel;
import com.quanorix.ems.notifications.notificationCenters.dashboardNotificationCenter.gui.NewDashboardNotificationCenterComponent;
import com.quanorix.ems.notifications.notificationCenters.marketingNotificationCenter.NewMarketingNotificationCenterComponent;
import com.quanorix.ems2.megafon.R;

import java.util.List;

@AnalyticsName("NewDashboard")
public class NewDashboardFragment extends AuthorizationFragment implements EnableListener {
    public DashboardActionBarComponent actionBar;
    public NewDashboardActivityLogComponent activityLog;
    public NotificationsViewModel alertViewModel;
    public DashboardBannerCarouselViewModel bannerViewModel;
    public DashboardBannerCarouselComponent bannerCarousel;
    public ProtectionStatusViewModel carouselViewModel;
    public DashboardViewModel mainViewModel;
    public ScanStatusController dashboardController;
    public NewMarketingNotificationCenterComponent marketingCenterComponent;
    public ImageView drawerButton;
    public DrawerLayout drawerLayout;
    public FrameLayout drawerContainer;
    public ServiceCache featureController;
    public DashboardFeatureTilesComponent featureTiles;
    public View footerBranding;
    public LicenseViewModel notificationViewModel;
    public NewDashboardNotificationCenterComponent notificationCenterComponent;
    public FeaturePromoCardComponent promoCard;
    public ScrollContainer scrollContainer;
    public NewScanButtonComponent scanButton;
    public DashboardSecurityReportComponent securityReport;
    public NewDashboardStatusComponent statusComponent;
    public ProtectionSettingsStore tileViewModel;

    /**
     * Called from onViewCreated after setupComponents, so every component field used here is
     * already assigned; each listener forwards to a private handler of this fragment.
     */
    public final void bindListeners() {
        this.actionBar.setPremiumButtonListener(view -> onPremiumUpgradeClick(view));
        this.bannerCarousel.setPremiumButtonListener(view -> onBannerUpgradeClick(view));
        this.scanButton.setOnButtonClickListener(view -> onAntivirusClick(view));
        this.activityLog.setOnSeeAllClickListener(view -> onSecondaryClick(view));
        this.securityReport.setOnSeeAllClickListener(view -> openRequestedPage(view));
        this.statusComponent.setOnClickListener(view -> onStatusClick(view));
        this.scrollContainer.setVerticalScrollListener(scrollY -> onScrolledTo(scrollY));
    }

    /**
     * Returns raw Gravity constants instead of START/END: 5 is Gravity.RIGHT for right-to-left
     * locales and 3 is Gravity.LEFT otherwise. The drawer's layout gravity and every open, close
     * and isDrawerOpen call use this value, so they all agree on one side.
     */
    @SuppressLint("RtlHardcoded")
    public final int getDrawerGravity() {
        return LocaleUtils.isRtl() ? 5 : 3;
    }

    /**
     * The tile supplies the StateListener and it receives the navigation view, so the tile decides
     * which page opens.
     */
    private void launchTileAction(StateListener stateListener) {
        stateListener.onStateChanged(getNavigationView());
    }

    /**
     * Both observers use the fragment as lifecycle owner: the notification list size sets the
     * marketing center margin, and each refresh event re-checks banner visibility.
     */
    public final void observeLiveData() {
        this.alertViewModel.getNotifications().observe(this, list -> onNotificationsChanged(list));
        this.notificationViewModel.getRefreshEvent().observe(this, value -> onDataRefreshed(value));
    }

    private void onAntivirusClick(View view) {
        getNavigationView().showFragment(new AntivirusMainFragment());
    }

    private void onBannerUpgradeClick(View view) {
        openAnalyticsPage("Banner slider upgrade button");
        this.bannerViewModel.onUpgradeClick();
    }

    /**
     * The event carries no payload, so only the license check in updateBannerVisibility is run
     * again.
     */
    private void onDataRefreshed(Void value) {
        updateBannerVisibility();
    }

    /**
     * Toggles the drawer with animation both ways: an open drawer is closed through
     * onStateChanged(true), and a closed one is opened through openDrawer(true).
     */
    private void onDrawerButtonClick(View view) {
        if (this.drawerLayout.isDrawerOpen(getDrawerGravity())) {
            onStateChanged(true);
        } else {
            openDrawer(true);
        }
    }

    private void onFeatureSelected(MenuItemModel promoFeature) {
        promoFeature.getTarget().onStateChanged(getNavigationView());
    }

    /**
     * An empty list selects the smaller top margin; see updateMarketingCenterMargin.
     */
    private void onNotificationsChanged(List list) {
        updateMarketingCenterMargin(list.size() == 0);
    }

    private void onPremiumUpgradeClick(View view) {
        openAnalyticsPage("Premium upgrade button");
    }

    /**
     * Stores the close time in ProtectionSettingsStore, then removes the card from layout with
     * View.GONE (8).
     */
    private void onPromoClosed(View view) {
        this.tileViewModel.setPromoClosedTime(DateUtils2.getCurrentTimeMillis());
        this.promoCard.setVisibility(8);
    }

    /**
     * The status component moves at half the scroll speed while the action bar gets the full
     * offset, e.g. scrollY 300 places the component at Y 150.
     */
    private void onScrolledTo(int scrollY) {
        this.actionBar.onScrollChanged(scrollY);
        this.statusComponent.setY((int) (scrollY * 0.5f));
    }

    private void onSecondaryClick(View view) {
        getNavigationView().showFragment(new ActivityLogPage());
    }

    private void onSecurityReportChanged(List list) {
        this.securityReport.showReport(list);
    }

    /**
     * Changes to the security status and to the license plan only refresh the promo card;
     * setupFeatureCard registers both observers.
     */
    private void onStatusChanged(SecurityLevel securityLevel) {
        this.promoCard.refresh();
    }

    /**
     * With NORMAL status, a tap opens the purchase page only for a trial or a FREE plan; a null
     * banner value or any other plan does nothing. Any other status scrolls the page to 68% of the
     * status component's height through animateScrollTo.
     */
    private void onStatusClick(View view) {
        if (this.mainViewModel.getSecurityStatus().getValue() == SecurityLevel.NORMAL) {
            SettingValue settingValue = (SettingValue) this.mainViewModel.getBanner().getValue();
            if (settingValue != null && (settingValue.isTrial() || settingValue.getLicensePlan() == LicensePlan.FREE)) {
                openAnalyticsPage("Status component");
            }
        } else {
            animateScrollTo(this.statusComponent.getComponentHeight());
        }
    }

    public static void dispatchStatusClick(NewDashboardFragment fragment, View view) {
        fragment.onStatusClick(view);
    }

    // Bridges for the debounced click listeners; the scan button opens the antivirus page.
    public static void dispatchScanClick(NewDashboardFragment fragment, View view) {
        fragment.onAntivirusClick(view);
    }

    public static void dispatchAntivirusClick(NewDashboardFragment fragment, View view) {
        fragment.onAntivirusClick(view);
    }

    /**
     * Takes the same path as the action bar's premium button, so the purchase page is labelled
     * "Premium upgrade button".
     */
    public static void onPremiumTileClickSafe(NewDashboardFragment fragment, View view) {
        fragment.onPremiumUpgradeClick(view);
    }

    private void onSubscriptionChanged(LicensePlan licensePlan) {
        this.promoCard.refresh();
    }

    /**
     * Prefixes the source to form the label, e.g. "Status component" becomes "New dashboard page -
     * Status component", and builds the page from the current subscription. When the factory
     * returns null, no page is shown.
     */
    public final void openAnalyticsPage(String source) {
        BaseDialogFragment createFragment = PurchaseFragmentFactory.createFragment(getViewModel(SubscriptionViewModel2.class).getCurrentSubscription(), "New dashboard page - " + source);
        if (createFragment != null) {
            getNavigationView().showFragment(createFragment);
        }
    }

    private void openRequestedPage(View view) {
        getNavigationView().showFragment(new SecurityReportFragment());
    }

    /**
     * Without a bundle, as on first creation, the offset is 0. Otherwise the value saved by
     * onSaveInstanceState is passed to the action bar after it is attached, e.g. a saved 240.0
     * becomes onScrollChanged(240).
     */
    public final void restoreScrollPosition(@Nullable Bundle bundle) {
        float f = 0.0f;
        if (bundle != null) {
            f = bundle.getFloat("KEY_SCROLLED_POSITION", 0.0f);
        }
        this.actionBar.attachToOwner(this);
        this.actionBar.onScrollChanged((int) f);
    }

    /**
     * Sets up the drawer, action bar and promo card first, then attaches the other components with
     * this fragment as owner. The tile listener is set before the tiles attach, and banner
     * visibility is computed last, once the carousel is attached to the activity.
     */
    public final void setupComponents(@Nullable Bundle bundle) {
        setupDrawer();
        restoreScrollPosition(bundle);
        setupFeatureCard();
        this.statusComponent.attachToOwner(this);
        this.marketingCenterComponent.attachToOwner(this);
        this.notificationCenterComponent.attachToOwner(this);
        this.scanButton.attachToOwner(this);
        this.featureTiles.setOnTileClickListener(stateListener -> launchTileAction(stateListener));
        this.featureTiles.attachToOwner(this);
        this.activityLog.attachToOwner(this);
        this.activityLog.setNestedScrolling(false);
        this.securityReport.attachToOwner(this);
        this.bannerCarousel.attachWithActivity(this, getActivity());
        updateBannerVisibility();
    }

    /**
     * On tablet layouts the drawer is locked and hidden, and the child fragment is removed only
     * when the child manager holds exactly one; with none or several, nothing is removed. On
     * phones the drawer is unlocked, its container gets a new DrawerFragment through replace, its
     * gravity follows getDrawerGravity, and the drawer button is wired.
     */
    public final void setupDrawer() {
        if (ScreenUtils.isTabletLayout(this.drawerLayout.getContext())) {
            lockDrawer();
            if (getChildFragmentManager().getFragments().size() == 1) {
                getChildFragmentManager().beginTransaction().remove((Fragment) getChildFragmentManager().getFragments().get(0)).commit();
            }
            return;
        }
        unlockDrawer();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_drawer_container, new DrawerFragment()).commit();
        ((DrawerLayout.LayoutParams) this.drawerContainer.getLayoutParams()).gravity = getDrawerGravity();
        this.drawerButton.setOnClickListener(view -> onDrawerButtonClick(view));
    }

    /**
     * Listeners are set before attachToOwner and loadFeatures, so they are in place when features
     * appear.
     */
    public final void setupFeatureCard() {
        this.promoCard.setShowUnvisitedFeatures(true);
        this.promoCard.setOnFeatureClickListener(promoFeature -> onFeatureSelected(promoFeature));
        this.promoCard.setOnCloseListener(view -> onPromoClosed(view));
        this.promoCard.attachToOwner(this);
        this.promoCard.loadFeatures();
        this.notificationViewModel.getLicensePlan().observe(this, licensePlan -> onSubscriptionChanged(licensePlan));
        this.mainViewModel.getSecurityStatus().observe(this, securityLevel -> onStatusChanged(securityLevel));
    }

    /**
     * Shows the carousel (View.VISIBLE, 0) only while the license is valid and otherwise removes
     * it from layout (View.GONE, 8); this runs at setup and on every refresh event.
     */
    public final void updateBannerVisibility() {
        if (this.mainViewModel.isLicenseValid()) {
            this.bannerCarousel.setVisibility(0);
        } else {
            this.bannerCarousel.setVisibility(8);
        }
    }

    public final void updateFooter() {
        updateFooterLogo();
    }

    /**
     * The beta flag takes precedence and shows the footer without binding a logo. Otherwise the
     * footer shows only when payment protection is enabled and supplies a footer logo, which is
     * first bound into R.id.footer_logo.
     */
    public final void updateFooterLogo() {
        if (RemoteFeatureFlags.getInstance().isBetaEnabled) {
            this.footerBranding.setVisibility(0);
        } else if (!PaymentProtectionHelper.isEnabled() || !PaymentProtectionHelper.getStatusSource().footerLogo.isPresent()) {
            this.footerBranding.setVisibility(8);
        } else {
            View view = this.footerBranding;
            ViewBinder.bindImage((ImageView) view.findViewById(R.id.footer_logo), PaymentProtectionHelper.getStatusSource().footerLogo);
            this.footerBranding.setVisibility(0);
        }
    }

    /**
     * The top margin is 27 dp when the list is empty and 58 dp when it is not, converted to
     * pixels; the other margins stay 0.
     */
    public final void updateMarketingCenterMargin(boolean z) {
        if (z) {
            ((ConstraintLayout.LayoutParams) this.marketingCenterComponent.getLayoutParams()).setMargins(0, DrawableUtils.dpToPx(27), 0, 0);
        } else {
            ((ConstraintLayout.LayoutParams) this.marketingCenterComponent.getLayoutParams()).setMargins(0, DrawableUtils.dpToPx(58), 0, 0);
        }
    }

    /**
     * Animates the container's scrollY property to 68% of the given value over 500 ms, e.g. 400
     * becomes 272. clearAnimation first stops any view animation already running on the container.
     */
    public void animateScrollTo(int i) {
        this.scrollContainer.clearAnimation();
        ObjectAnimator ofInt = ObjectAnimator.ofInt(this.scrollContainer, "scrollY", (int) (i * 0.68d));
        ofInt.setDuration(500L);
        ofInt.setInterpolator(new EaseInInterpolator());
        ofInt.start();
    }

    /**
     * Does nothing on tablet layouts, where setupDrawer has locked the drawer. On phones it
     * notifies the scan controller and cancels the scan before opening the drawer on the
     * locale-dependent side.
     */
    public void openDrawer(boolean z) {
        if (ScreenUtils.isTabletLayout(getContext())) {
            return;
        }
        this.dashboardController.showScanStarted();
        this.mainViewModel.cancelScan();
        this.drawerLayout.openDrawer(getDrawerGravity(), z);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_new_dashboard;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        // The int scroll offset is stored as a float under the key that restoreScrollPosition
        // reads.
        bundle.putFloat("KEY_SCROLLED_POSITION", this.scrollContainer.getScrollY());
        super.onSaveInstanceState(bundle);
    }

    /**
     * Mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so the drawer cannot be swiped open; its
     * container is also removed from layout.
     */
    public void lockDrawer() {
        this.drawerLayout.setDrawerLockMode(1);
        this.drawerContainer.setVisibility(8);
    }

    @Override
    public void onStart() {
        super.onStart();
        PageTracker.trackStart(getActivity());
        this.mainViewModel.refreshScan();
    }

    @Override
    public void onStop() {
        super.onStop();
        getViewModel(ScanStatusController.class).clearMessages();
    }

    /**
     * Every view field must be assigned before the setup calls below, because updateFooter,
     * setupComponents, bindListeners and observeLiveData use them. The view models are already
     * set, since onCreate runs first.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.actionBar = (DashboardActionBarComponent) view.findViewById(R.id.dashboard_action_bar);
        this.statusComponent = (NewDashboardStatusComponent) view.findViewById(R.id.status_component);
        this.marketingCenterComponent = (NewMarketingNotificationCenterComponent) view.findViewById(R.id.marketing_notification_center_component);
        this.notificationCenterComponent = (NewDashboardNotificationCenterComponent) view.findViewById(R.id.dashboard_notification_center_component);
        this.promoCard = (FeaturePromoCardComponent) view.findViewById(R.id.dashboard_feature_card_component);
        this.scanButton = (NewScanButtonComponent) view.findViewById(R.id.dashboard_scan_button_component);
        this.featureTiles = (DashboardFeatureTilesComponent) view.findViewById(R.id.dashboard_features_tiles_component);
        this.activityLog = (NewDashboardActivityLogComponent) view.findViewById(R.id.dashboard_activity_log);
        this.securityReport = (DashboardSecurityReportComponent) view.findViewById(R.id.dashboard_security_report);
        this.bannerCarousel = (DashboardBannerCarouselComponent) view.findViewById(R.id.dashboard_banner_carousel);
        this.drawerLayout = (DrawerLayout) view.findViewById(R.id.dashboard_container);
        this.drawerContainer = (FrameLayout) view.findViewById(R.id.fl_drawer_container);
        this.drawerButton = (ImageView) view.findViewById(R.id.drawer_button);
        this.scrollContainer = (ScrollContainer) view.findViewById(R.id.dashboard_scroll_container);
        this.footerBranding = view.findViewById(R.id.footer_branding);
        view.requestFocus();
        updateFooter();
        setupComponents(bundle);
        bindListeners();
        observeLiveData();
        LocaleUtils.applyLegacyRtl(view);
    }

    // Closes the drawer; DrawerFragment calls it through EnableListener after it navigates.
    @Override
    public void onStateChanged(boolean z) {
        if (ScreenUtils.isTabletLayout(getContext())) {
            return;
        }
        this.drawerLayout.closeDrawer(getDrawerGravity(), z);
    }

    /**
     * Consumes the back press to close an open drawer; when the drawer is closed, the base class
     * handles the press.
     */
    @Override
    public boolean handleBackPressed() {
        if (this.drawerLayout.isDrawerOpen(getDrawerGravity())) {
            onStateChanged(true);
            return true;
        }
        return super.handleBackPressed();
    }

    /**
     * Fetches the view model fields before any view exists; onViewCreated, onShown and the click
     * handlers depend on them.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.mainViewModel = getViewModel(DashboardViewModel.class);
        this.tileViewModel = getViewModel(ProtectionSettingsStore.class);
        this.notificationViewModel = getViewModel(LicenseViewModel.class);
        this.dashboardController = getViewModel(ScanStatusController.class);
        this.featureController = getViewModel(ServiceCache.class);
        this.alertViewModel = getViewModel(NotificationsViewModel.class);
        this.carouselViewModel = getViewModel(ProtectionStatusViewModel.class);
        this.carouselViewModel = getViewModel(SecuritySummaryViewModel.class);
        getViewModel(ScanStatusController.class).refreshStatus();
        // The banner view model is scoped to the owner returned by requireActivity().
        this.bannerViewModel = new ViewModelProvider(requireActivity()).get(DashboardBannerCarouselViewModel.class);
    }

    @Override
    public void onHidden() {
        super.onHidden();
    }

    /**
     * statusComponent is null until onViewCreated assigns it, hence the check. Each time the page
     * is shown, it refreshes the service status, loads monthly data for 0 and observes the
     * protection status list that feeds the security report.
     */
    @Override
    public void onShown() {
        super.onShown();
        NewDashboardStatusComponent newDashboardStatusComponent = this.statusComponent;
        if (newDashboardStatusComponent != null) {
            newDashboardStatusComponent.updateLastScanTime();
        }
        this.featureController.refreshStatus();
        this.carouselViewModel.loadMonthlyData(0);
        this.carouselViewModel.getProtectionStatusData().observe(this, list -> onSecurityReportChanged(list));
    }

    /**
     * Removes the notification observers that observeLiveData registered with this fragment as
     * owner.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.alertViewModel.getNotifications().removeObservers(this);
    }

    /**
     * Mode 0 is DrawerLayout.LOCK_MODE_UNLOCKED, and the container becomes visible again after an
     * earlier lockDrawer.
     */
    public void unlockDrawer() {
        this.drawerLayout.setDrawerLockMode(0);
        this.drawerContainer.setVisibility(0);
    }
}

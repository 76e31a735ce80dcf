/*
 * Renders the license screen: the license summary, an expiry warning, sync status with a retry
 * action, a promo area and the purchase, upgrade, license-key and free-trial entry points.
 * onCreate gets three view models, registers observers with the fragment as lifecycle owner and
 * starts an activation. onViewCreated then binds the views and adds observers tied to the view
 * lifecycle. Changes to the license plan, promo status and sync result all lead to refreshUi,
 * which rebuilds the texts, visibilities and promo container from view-model state. Clicks either
 * go through handleActionClick by view id or open purchase fragments through the navigation view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.activation.newgui.common.purchases.buypromocomponents.UpgradeToPremiumComponent;
import com.quanorix.ems2.megafon.R;

import java.text.SimpleDateFormat;
import java.util.Date;

@AnalyticsName("License info")
public class LicenseInfoFragment extends BaseDialogFragment implements ViewFactory3 {

	/**
	 * Computed once when the class loads and passed to every UpgradeToPremiumComponent this screen
	 * creates, so all of them share one request code.
	 */
	public static final int purchaseRequestCode = ViewIdGenerator.nextId();

	public TextView primaryInfoView;
	public TextView expirationView;
	public View enterKeyButton;
	public TextView whyPremiumView;
	public TextView syncStatusView;
	public View errorMessageView;
	public ProgressBar progressBar;
	public ViewGroup contentItemsContainer;
	public ViewGroup buyButtonContainer;
	public View freeTrialButton;
	/**
	 * The three view models are assigned in onCreate, which runs before onViewCreated, so
	 * initViews can read licenseManager without a null check.
	 */
	public StatusViewModel partnerPromoManager;
	public LicenseInfoViewModel licenseManager;
	public ActivationViewModel syncController;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);

        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again when it is recreated.
        getViewModel(SubscriptionViewModel2.class).getSubscriptionLiveData().observe(getViewLifecycleOwner(), this::updateUpgradeButton);
        LocaleUtils.applyLegacyRtl(view);
    }

    /**
     * Called by the button-visibility event and hides the buy container for premium users.
     * updateUpgradeButton also sets this container's visibility, so whichever of the two runs last
     * decides what is shown.
     */
    private void onButtonVisibility(Void ignore) {
        buyButtonContainer.setVisibility(licenseManager.isPremium() ? View.GONE : View.VISIBLE);
    }

    private void updateUpgradeButton(PurchaseChannel activeChannel) {
        // NONE and GP_EIS_UPGRADE hide the container. Any other channel rebuilds the upgrade
        // component for that channel.
        if (activeChannel == PurchaseChannel.NONE || activeChannel == PurchaseChannel.GP_EIS_UPGRADE) {
            buyButtonContainer.setVisibility(View.GONE);
        } else {
            buyButtonContainer.setVisibility(View.VISIBLE);
            final UpgradeToPremiumComponent upgradeButton =
                    new UpgradeToPremiumComponent(buyButtonContainer.getContext());
            upgradeButton.attach(this, purchaseRequestCode);

            // Clearing first means that repeated subscription emissions leave exactly one upgrade
            // component in the container.
            buyButtonContainer.removeAllViews();
            buyButtonContainer.addView(upgradeButton);
            // The listener keeps the channel from this emission, so a click opens the purchase
            // flow for the channel that was current when the button was built.
            buyButtonContainer
                    .setOnClickListener(new BoundClickListener(this, activeChannel));
        }
    }

    private void openPremiumPurchase(@NonNull PurchaseChannel activeChannel,
                                     @NonNull View view) {
        BaseDialogFragment purchaseFragment =
                PurchaseFragmentFactory.createFragment(activeChannel, "License info page");
        getNavigationView().showFragment(purchaseFragment);
    }

    /**
     * Runs once per view creation. The public license id and the free-trial visibility are set
     * only here, so refreshUi does not update them later.
     */
    public final void initViews(View view) {
        ((ActionBarView) getHeaderView()).setTitle(R.string.activation_your_license);
        primaryInfoView = (TextView) view.findViewById(R.id.primary_info);
        expirationView = (TextView) view.findViewById(R.id.expiration_in_days);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        final TextView publicLicenseIdView = (TextView) view.findViewById(R.id.public_license_id);
        publicLicenseIdView
                .setText(ResourceUtils.formatText(R.string.common_license_public_id,
                        licenseManager.getPublicLicenseId()));

        syncStatusView = (TextView) view.findViewById(R.id.sync_status);
        // Shows the syncing state until showLastSyncTime replaces it with a timestamp.
        syncStatusView.setText(ResourceUtils.getString(R.string.last_sync_state_syncing));

        errorMessageView = view.findViewById(R.id.error_message);
        // The error panel starts hidden, and only a failed sync result makes it visible through
        // showError.
        hideErrorMessage();

        contentItemsContainer =
                (ViewGroup) view.findViewById(R.id.content_items_container);
        buyButtonContainer = (ViewGroup) view.findViewById(R.id.buy_button_container);

        freeTrialButton = view.findViewById(R.id.activate_free_trial);
        freeTrialButton.setVisibility(
                licenseManager.isFreeTrialAvailable() ? View.VISIBLE : View.GONE);
        freeTrialButton.setOnClickListener(new ClickHandler(this));

        enterKeyButton = view.findViewById(R.id.enter_license_key);
        enterKeyButton.setOnClickListener(new ClickHandler(this));

        whyPremiumView = (TextView) view.findViewById(R.id.why_premium);
        whyPremiumView.setOnClickListener(v -> handleActionClick(v));

        final TextView eisUpgradeButton =
                (TextView) view.findViewById(R.id.eis_upgrade_button_component);
        // One PremiumUpgradeFragment is built per view creation, and the same instance is shown on
        // every click of the upgrade button.
        final Bundle arguments = new Bundle();
        arguments.putString("PURCHASE_DESTINATION",
                "License info page");
        final PremiumUpgradeFragment fragment = new PremiumUpgradeFragment();
        fragment.setArguments(arguments);
        eisUpgradeButton.setOnClickListener(currentView -> openPurchaseScreen(fragment, currentView));

        // Each license-plan emission re-evaluates whether the upgrade button should be shown.
        licenseManager.getLicensePlan().observe(getViewLifecycleOwner(),
                purchaseOption -> bindPromoVisibility(eisUpgradeButton, purchaseOption));
    }

    @Override
    public int getLayoutId() {
        return R.layout.license_information_page;
    }

    @Override
    public ViewGroup getHeaderView() {
        return FragmentViewAccessor.getView(this);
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
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		partnerPromoManager = getViewModel(StatusViewModel.class);
		// Observers owned by the fragment receive values only once it is started, which is after
		// onViewCreated, so refreshUi always finds its views bound.
		partnerPromoManager.getStatus().observe(this, this::onPromoChanged);

		licenseManager = getViewModel(LicenseInfoViewModel.class);
		licenseManager.getLicensePlan().observe(this, this::onLicenseChanged);
		licenseManager.getLastSyncTime().observe(this, this::showLastSyncTime);

		syncController = getViewModel(ActivationViewModel.class);
		syncController.getSyncResult().observe(this, this::onSyncResult);
        // Starts the first sync while the screen is created. Its outcome reaches onSyncResult
        // through the sync-result observer.
        syncController.startActivation("LicenseInfoPage refresh");
        licenseManager.getButtonVisibilityEvent().observe(this, this::onButtonVisibility);
    }

    private void openPurchaseScreen(@NonNull PremiumUpgradeFragment purchaseFragment, @NonNull View view) {
        getNavigationView().showFragment(purchaseFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUi();
    }

    private void onPromoChanged(StatusListener2 statusListener) {
        refreshUi();
    }

    private void onLicenseChanged(LicensePlan newLicense) {
        refreshUi();
    }

    /**
     * A result code of 0 counts as success and clears the error. Any other code shows the
     * formatted error text. In both cases the progress bar is hidden and the screen is refreshed.
     */
    public final void onSyncResult(LicenseResult syncResult) {
        if (syncResult.getResultCode() == 0) {
            hideErrorMessage();
        }
        else {
            showError(ErrorMessageFormatter.format(syncResult));
        }

        progressBar.setVisibility(View.INVISIBLE);
        refreshUi();
    }

    /**
     * The timestamp is read as milliseconds since the epoch and formatted with the default
     * locale's date-time style. The null check skips the update when the view is not bound.
     */
    public final void showLastSyncTime(long timestamp) {
        if (syncStatusView != null) {
            syncStatusView
                    .setText(ResourceUtils.formatString(R.string.last_sync_time_label,
                            SimpleDateFormat.getDateTimeInstance()
                                    .format(new Date(timestamp))));
        }
    }

    /**
     * The retry listener is bound again on every call, so each error panel calls startSync.
     */
    public final void showError(String errorText) {
        if (errorMessageView != null) {
            errorMessageView.setVisibility(View.VISIBLE);
            errorMessageView.findViewById(R.id.error_button)
                    .setOnClickListener(v -> onRetryClicked(v));
            ((TextView) errorMessageView.findViewById(R.id.error_text)).setText(errorText);
        }
    }

    private void onRetryClicked(View button) {
        startSync();
    }

    /**
     * Shows the syncing state and the progress bar, then asks for a refresh. onSyncResult hides
     * the progress bar again when the result arrives.
     */
    public final void startSync() {
        syncStatusView.setText(ResourceUtils.getString(R.string.last_sync_state_syncing));
        progressBar.setVisibility(View.VISIBLE);
        syncController.refresh();
    }

    private void bindPromoVisibility(TextView promoView,
                                     LicensePlan promoOption) {
        // The purchasable flag is observed only for premium users, and each value toggles the
        // upgrade button.
        if (licenseManager.isPremium()) {
            getViewModel(PremiumPromoViewModel.class).getPurchasable()
                    .observe(getViewLifecycleOwner(), x -> setVisibleFlag(promoView, x));
        } else {
            getViewModel(PremiumPromoViewModel.class).getPurchasable().o(getViewLifecycleOwner());
        }
    }

    public static void setVisibleFlag(TextView promoView,
                                      Boolean isPurchasable) {
        // isPurchasable must be non-null, because unboxing a null Boolean throws a
        // NullPointerException.
        promoView.setVisibility(isPurchasable ? View.VISIBLE : View.GONE);
    }

    public final void hideErrorMessage() {
        if (errorMessageView != null) {
            errorMessageView.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes everything that depends on license state. The order matters because
     * updateUpgradeText, called last, rewrites whyPremiumView.
     */
    public final void refreshUi() {
        primaryInfoView.setText(licenseManager.getPrimaryInfo());
        if (licenseManager.isExpiringSoon()) {
            // The plural form is chosen from the day count. For example, 1 day and 5 days can
            // select different plural strings.
            expirationView.setText(ResourceUtils.getQuantityString(
                    R.plurals.notification_license_expiring_soon_description,
                    licenseManager.getDaysToExpiration()));
            expirationView.setVisibility(View.VISIBLE);
        } else {
            expirationView.setVisibility(View.GONE);
        }

        boolean notificationBellVisible = licenseManager.isUpgradeHintVisible();
        // This visibility is temporary, because updateUpgradeText at the end of refreshUi sets
        // whyPremiumView's visibility again from the trial and free checks.
        whyPremiumView.setVisibility(notificationBellVisible ? View.VISIBLE : View.GONE);

        enterKeyButton.setVisibility(licenseManager.isEnterLicenseKeyVisible() ? View.VISIBLE : View.GONE);

        licenseManager.isPromoAvailable();
        refreshPromoView();
        updateUpgradeText();
    }

    /**
     * The trial check comes first, so a user who counts as both trial and free gets the trial
     * text. For example, a trial user gets upgrade_to_premium_trial_users and a visible view,
     * while a user who is neither keeps the id 0, which gives empty text and GONE.
     */
    public final void updateUpgradeText() {
        int upgradeToPremiumTextId = 0;
        if (LicenseInfo3.isTrialUser()) {
            upgradeToPremiumTextId = R.string.upgrade_to_premium_trial_users;
        } else if (LicenseInfo3.isFreeUser()) {
            upgradeToPremiumTextId = R.string.upgrade_to_premium_free_users;
        }
        whyPremiumView.setText(upgradeToPremiumTextId == 0 ? "" : ResourceUtils.getText(upgradeToPremiumTextId));
        whyPremiumView.setVisibility(upgradeToPremiumTextId == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The container is cleared and then holds exactly one layout. The GP promo is used when the
     * license is eligible and the purchasable flag is exactly FALSE, otherwise the partner promo
     * is used when it is ready, otherwise an empty layout.
     */
    public final void refreshPromoView() {
        contentItemsContainer.removeAllViews();

        final LayoutInflater inflater = LayoutInflater.from(contentItemsContainer.getContext());
        View promoView;
        if (licenseManager.isGpPromoEligible()
                && Boolean.FALSE.equals(getViewModel(PremiumPromoViewModel.class).getPurchasable().f())) {
            // Because attachToRoot is true, inflate returns contentItemsContainer itself and not
            // the inflated child, so promoView refers to the container in every branch.
            promoView = inflater.inflate(R.layout.ems_gp_promo, contentItemsContainer, true);
            final TextView promoDescription = (TextView) promoView.findViewById(R.id.promo_description);
            promoDescription.setText(ResourceUtils.getText(R.string.premium_features_many_devices_description));
        } else if (partnerPromoManager.isReady()) {
            promoView = inflater.inflate(R.layout.ems_partner_promo, contentItemsContainer, true);
        } else {
            promoView = inflater.inflate(R.layout.empty_layout, contentItemsContainer, true);
        }

        if (PaymentProtectionHelper.getStatusSource().promoIcon.isPresent()) {
            // The icon is looked up by id inside the container, so it binds into whichever promo
            // layout was just inflated.
            ViewUtils.bindImage(promoView, R.id.promo_icon, PaymentProtectionHelper.getStatusSource().promoIcon);
        }
    }

    /**
     * Dispatches on the clicked view's id. why_premium opens a purchase fragment for the current
     * subscription only when the factory returns one. enter_license_key opens the key wizard and
     * reports an event. activate_free_trial starts registration. Any other id is ignored.
     */
    public final void handleActionClick(@NonNull View view) {
        final int actionId = view.getId();
        if (actionId == R.id.why_premium) {
            final BaseDialogFragment purchaseFragment =
                    PurchaseFragmentFactory.createFragment(getViewModel(SubscriptionViewModel2.class).getCurrentSubscription(),
                            "License info page");
            if (purchaseFragment != null) {
                getNavigationView().showFragment(purchaseFragment);
            }
        } else if (actionId == R.id.enter_license_key) {
            getNavigationView().showFragment(new LicenseKeyWizardFragment());
            getViewModel(ScanStatusController.class)
                    .reportEvent("License key wizard");
        } else if (actionId == R.id.activate_free_trial) {
            getNavigationView().showFragment(new RegistrationFlowFragment());
        }
    }

    /**
     * A static nested class holding an explicit reference to the fragment. It passes clicks from
     * the free-trial and enter-key buttons to handleActionClick.
     */
    private static final class ClickHandler implements View.OnClickListener {
        private final LicenseInfoFragment licenseInfoFragment;

        ClickHandler(LicenseInfoFragment licenseInfoFragment) {
            this.licenseInfoFragment = licenseInfoFragment;
        }

        @Override
        public void onClick(@NonNull View view) {
            licenseInfoFragment.handleActionClick(view);
        }
    }

    /**
     * Keeps the purchase channel fixed when it is built and opens the purchase fragment for that
     * channel on each click.
     */
    private static final class BoundClickListener implements View.OnClickListener {
        private final LicenseInfoFragment licenseInfoFragment;
        private final PurchaseChannel activeChannel;

        BoundClickListener(LicenseInfoFragment licenseInfoFragment, PurchaseChannel activeChannel) {
            this.licenseInfoFragment = licenseInfoFragment;
            this.activeChannel = activeChannel;
        }

        @Override
        public void onClick(@NonNull View view) {
            licenseInfoFragment.openPremiumPurchase(activeChannel, view);
        }
    }
}

/*
 * Works out which purchase channel to offer and publishes it on a stream that replays its latest
 * value. onStart reads billing settings and configuration, seeds a BehaviorSubject with a first
 * computed state, then observeSources subscribes to license, purchase history, product and upgrade
 * updates. Each update stores its new value in a field and republishes buildState, which combines
 * those fields through resolveOfferType. onStop detaches the listeners that were registered.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.quanorix.commoncore.common.entities.CountryFilter;

import java.util.List;

public class SubscriptionViewModel extends LifecycleComponent implements LegacyWizardStep {
    public String billingSource = "N/A";
    @Nullable
    public RefreshableState refreshable;
    public BehaviorSubject<PurchaseChannel> stateSubject;
    public Observer<CountryFilter> purchaseObserver;
    public Observer<List<PurchaseHistoryRecord>> historyObserver;
    public Observer<Boolean> upgradeObserver;
    public YearlySubscriptionState subscriptions;
    public TrialSubscriptionConfig deviceState;
    public SubscriptionSource productSource;
    public UpgradeSource upgradeSource;
    public BillingSettings settings;
    public boolean hasSubscriptionFlow;
    public boolean isLicenseExpired;
    public boolean hasPendingPurchase;
    public boolean isPurchaseUpgrade;
    @Nullable
    public CountryFilter purchaseRecord = null;


    /**
     * The expiry flag is re-read from settings rather than taken from the passed LicenseInfo, then
     * the state is republished.
     */
    private void onLicenseChanged(LicenseInfo rt) throws Throwable {
        isLicenseExpired = settings.isLicenseExpired();
        stateSubject.onNext(buildState());
    }

    /**
     * The list itself is unused. The flag is re-read from the subscription state, and when it is
     * true it blocks trial eligibility.
     */
    private void onSubscriptionsChanged(List list) {
        hasPendingPurchase = subscriptions.hasYearlySubscription();
        stateSubject.onNext(buildState());
    }

    private void onPurchaseChanged(CountryFilter d1) {
        purchaseRecord = d1;
        stateSubject.onNext(buildState());
    }

    private void onUpgradeChanged(Boolean bool) {
        isPurchaseUpgrade = bool;
        stateSubject.onNext(buildState());
    }

    @NonNull
    public PurchaseChannel buildState() {
        // A user subscribed without premium skips the channel choice in resolveOfferType and can
        // at most be offered the Google Play upgrade.
        boolean isSubscribed = findComponent(LicenseStatusProvider.class).isSubscribedWithoutPremium();
        boolean isPurchaseEligible = isPurchaseEligible(purchaseRecord, subscriptions);
        // A trial needs a matching trial config, an unexpired license and no yearly subscription.
        boolean isTrialEligible = deviceState.isTrialConfigMatched() && !isLicenseExpired && !hasPendingPurchase;

        return resolveOfferType(isSubscribed, billingSource, hasSubscriptionFlow, isPurchaseEligible, isTrialEligible, isPurchaseUpgrade);
    }

    @NonNull
    public Observable<PurchaseChannel> getStateLiveData() {
        // As a BehaviorSubject, it gives each new subscriber the most recent state at once.
        return stateSubject;
    }

    /**
     * Example: for a user who is not subscribed, source "Amazon" gives AMAZON. Source "GooglePlay"
     * with the flow on, no eligible offer and trialEligible true gives GP_TRIAL_SUBS. With the
     * flow off, it stays NONE.
     */
    public final PurchaseChannel resolveOfferType(boolean isSubscribed, @NonNull String source, boolean hasSubscriptionFlow, boolean offerEligible, boolean trialEligible, boolean isUpgrade) {
        PurchaseChannel purchaseChannel = PurchaseChannel.NONE;
        if (!isSubscribed) {
            // c keeps this value when the source matches none of the three cases, and the value is
            // neither 0 nor 1.
            char c = 65535;
            // The hash picks a candidate and equals confirms it, so a different string with a
            // matching hash still keeps the initial c.
            switch (source.hashCode()) {
                case 86836:
                    if (source.equals("Web")) {
                        c = 2;
                        break;
                    }
                    break;
                case 458192173:
                    if (source.equals("GooglePlay")) {
                        c = 0;
                        break;
                    }
                    break;
                case 1964569124:
                    if (source.equals("Amazon")) {
                        c = 1;
                        break;
                    }
                    break;
            }
            if (c == 0) {
                if (hasSubscriptionFlow) {
                    if (offerEligible) {
                        purchaseChannel = PurchaseChannel.GP_OFFER;
                    } else {
                        purchaseChannel = trialEligible ? PurchaseChannel.GP_TRIAL_SUBS : PurchaseChannel.GP_SUBS;
                    }
                }
            } else if (c != 1) {
                // Reached for "Web" and for any unrecognised source, such as the initial "N/A", so
                // unknown channels fall back to WEB.
                purchaseChannel = PurchaseChannel.WEB;
            } else {
                purchaseChannel = PurchaseChannel.AMAZON;
            }
        } else if ("GooglePlay".equals(source) && hasSubscriptionFlow && isUpgrade) {
            // For subscribed users this is the only combination that yields a channel; every other
            // case returns NONE.
            purchaseChannel = PurchaseChannel.GP_EIS_UPGRADE;
        }
        return purchaseChannel;
    }

    public final void observeSources() {
        // The handle is kept in a field so onStop can act on it.
        refreshable = settings.getLicenseUpdates().subscribe(rt -> {
            onLicenseChanged(rt);
        });

        if (hasSubscriptionFlow) {
            // Each observer is stored in a field as it is registered, so onStop can remove that
            // same instance.
            subscriptions.getPurchaseHistory().observeForever(historyObserver = list -> {
                onSubscriptionsChanged(list);
            });

            productSource = resolveParentComponent(SubscriptionSource.class);
            productSource.getProductSource().subscribe(purchaseObserver = d1 -> {
                onPurchaseChanged(d1);
            });

            // The upgrade source is looked up and observed only when configuration enables upgrade
            // offers; otherwise upgradeSource stays null.
            if (isUpgradeOfferEnabled()) {
                upgradeSource = resolveParentComponent(UpgradeSource.class);
                upgradeSource.getUpgradeState().subscribe(upgradeObserver = bool -> {
                    onUpgradeChanged(bool);
                });
            }
        }
    }

    public final boolean isUpgradeOfferEnabled() {
        return findComponent(ConfigurationProvider.class)
                .getValue(BillingConfiguration.UPGRADE_OFFER_ENABLED);
    }

    public final boolean isSubscriptionFlowEnabled() {
        return findComponent(ConfigurationProvider.class).getSection(BillingConfiguration.class).get(ConfigurationKeys.SUBSCRIPTION_FLOW);
    }

    public final boolean isPurchaseEligible(@Nullable CountryFilter d1, @Nullable YearlySubscriptionState rg) {
        // Example: a record with limit 0, a label outside allSkuList, or a label already purchased
        // is not eligible, and a null record or null state also gives false.
        return d1 != null && rg != null && d1.getLimit() > 0 && SubscriptionProducts.allSkuList().contains(d1.getLabel()) && !rg.hasPurchase(d1.getLabel());
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return SubscriptionViewModel.class;
    }

    @Override
    public void onStop() {
        // Each source is null-checked because observeSources and onStart set some of them only
        // when the subscription flow or the upgrade flag is on.
        if (refreshable != null) {
            refreshable.refresh();
        }
        if (subscriptions != null) {
            subscriptions.getPurchaseHistory().removeObserver(historyObserver);
        }
        if (productSource != null) {
            productSource.getProductSource().unsubscribe(purchaseObserver);
        }
        if (upgradeSource != null) {
            upgradeSource.getUpgradeState().unsubscribe(upgradeObserver);
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // These fields must be set before buildState below, which reads deviceState and
        // isLicenseExpired.
        settings = resolveComponent(BillingSettings.class);
        deviceState = resolveParentComponent(TrialSubscriptionConfig.class);


        billingSource = findComponent(ConfigurationProvider.class)
                .getValue(ConfigurationKeys.BILLING_CHANNEL);
        hasSubscriptionFlow = isSubscriptionFlowEnabled();
        isLicenseExpired = settings.isLicenseExpired();

        // The yearly subscription state is resolved only for Google Play with the flow on.
        // Otherwise it stays null, and isPurchaseEligible returns false.
        if ("GooglePlay".equals(billingSource) && hasSubscriptionFlow) {
            hasSubscriptionFlow = true;
            subscriptions = (YearlySubscriptionState) resolveComponent(BillingViewModel.class);
        }

        // The subject is created before observeSources because every source callback pushes into
        // it.
        stateSubject = BehaviorSubject.createDefault(buildState());
        observeSources();
    }
}

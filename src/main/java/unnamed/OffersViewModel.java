/*
 * Keeps three named offers and publishes at most one current offer through offerLiveData. The
 * inputs are billing SKU details and purchase history, observed forever, plus the remote config
 * subject. Any change re-parses all three offer configs in updateOffers and then calls
 * refreshOffers. refreshOffers drops a current offer that is no longer eligible, picks the first
 * eligible offer in map order, and schedules a later recheck through ExternalModule. onCreate
 * registers the offers before subscribing, and onDestroy detaches every source.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.quanorix.commoncore.common.entities.CountryFilter;
import com.quanorix.framework.commands.Handler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OffersViewModel extends BaseComponent2
        implements DataSource {

    public RefreshableState refreshSubscription;

    /**
     * LinkedHashMap keeps insertion order, which sets the selection priority in refreshOffers:
     * Standard, then install, then Win back.
     */
    @SuppressLint("UseSparseArrays")
    public Map<String, Offer> offersByName = new LinkedHashMap<>();
    public Offer currentOffer;
    /**
     * Latest config value, null until the config subject first emits; while it is null,
     * updateOffers leaves all filters unchanged.
     */
    @Nullable
    public RemoteConfigWrapper currentLicense;

    public Consumer<List<SkuDetails>> skuObserver;
    public Consumer<List<PurchaseHistoryRecord>> purchaseObserver;

    public LiveData<List<SkuDetails>> skuLiveData;
    public LiveData<List<PurchaseHistoryRecord>> purchaseLiveData;
    public MutableLiveValue<CountryFilter> offerLiveData = new MutableLiveValue<>();

    private void onSkuDetailsChanged(final List<SkuDetails> skuDetailsList) {
        // Combines the new list with the latest cached values of the other two inputs, so every
        // change is recomputed from all three.
        updateOffers(currentLicense, skuDetailsList, purchaseLiveData.getValue());
    }

    private void onPurchaseHistoryChanged(final List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        updateOffers(currentLicense, skuLiveData.getValue(), purchaseHistoryRecordList);
    }

    private void onLicenseChanged(final RemoteConfigWrapper remoteConfigWrapper) throws Throwable {
        currentLicense = remoteConfigWrapper;
        updateOffers(currentLicense, skuLiveData.getValue(), purchaseLiveData.getValue());
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return DataSource.class;
    }

    @Override
    public Class<? extends LogFormatter> getCategoryClass() {
        return SpecialOffersCategory.class;
    }

    @Override
    public LiveData<CountryFilter> getDataLiveData() {
        return offerLiveData;
    }

    /**
     * The LicensePlan argument is not used; any such event simply triggers refreshOffers.
     */
    @Handler(declaredIn = EventType.class, key = "${1461}")
    public void onRefreshRequested(LicensePlan licensePlan) {
        refreshOffers();
    }

    @Override
    public void onCreate() {
        // Offers must exist before subscribing. observeForever delivers an already-set value at
        // once, and updateOffer ignores names missing from the map, so early updates would
        // otherwise be lost.
        registerDefaultOffers();
        subscribeToSources();
    }

    @Override
    public void onResume() {
        refreshOffers();
    }

    @VisibleForTesting
    public void refreshOffers() {
        log("refreshOffers()");

        // An offer that has become ineligible is cleared and null is posted, so observers stop
        // showing it.
        if (currentOffer != null && !currentOffer.isEligible()) {
            currentOffer = null;
            postOffer(null);
        }

        // Runs when there is no current offer, including one cleared just above. The first
        // eligible offer in insertion order is selected, and selectOffer also schedules the next
        // check.
        if (currentOffer == null) {
            for (Offer offer : offersByName.values()) {
                if (offer.isEligible()) {
                    selectOffer(offer);
                    break;
                }
            }
        }

        scheduleOfferCheck();
    }

    public final void subscribeToSources() {
        final BillingViewModel billingViewModel = getService(BillingViewModel.class);
        skuLiveData = billingViewModel.getSkuDetailsList();
        purchaseLiveData = billingViewModel.getPurchaseHistory();
        // The method reference is stored in a field because each evaluation creates a new
        // instance; removeObserver in onDestroy needs the same instance.
        skuLiveData.observeForever(skuObserver = this::onSkuDetailsChanged);
        purchaseLiveData.observeForever(purchaseObserver = this::onPurchaseHistoryChanged);

        // Each config emission goes to onLicenseChanged, which stores the config and recomputes
        // all offers.
        refreshSubscription = findService(EventSource.class).getConfigSubject().subscribe(this::onLicenseChanged);
    }

    public final void registerDefaultOffers() {
        offersByName.put("Standard offer", new StandardOfferType());
        offersByName.put("install_offer", new InstallOfferFilter());
        offersByName.put("Win back offer", new WinBackOffer());
    }

    @Override
    public void onDestroy() {
        // Requires subscribeToSources to have run, since these fields are only set there.
        refreshSubscription.refresh();
        skuLiveData.removeObserver(skuObserver);
        purchaseLiveData.removeObserver(purchaseObserver);
        currentLicense = null;
        skuLiveData = null;
        purchaseLiveData = null;
        super.onDestroy();
    }

    public final void scheduleOfferCheck() {
        // Zero means nothing to schedule.
        long offerScheduledTimestamp = 0;

        if (currentOffer != null) {
            // With an offer selected, the recheck runs at that offer's end time, when
            // refreshOffers tests its eligibility again.
            offerScheduledTimestamp = currentOffer.getFilter().getEndTime();
        } else {
            // earliest future start among all offers
            for (Offer offer : offersByName.values()) {
                final CountryFilter filter = offer.getFilter();
                if (filter != null) {
                    long startTime = filter.getStartTime();
                    // Example: with now 1000 and start times 500, 3000 and 2000, the 500 is
                    // skipped as past, 3000 is taken first, then 2000 replaces it as earlier.
                    long currentTimeMillis = getFeature(LegacyTimestampProvider.class).getTimestamp();
                    if (startTime > currentTimeMillis) {
                        if ((offerScheduledTimestamp == 0) || (startTime < offerScheduledTimestamp)) {
                            offerScheduledTimestamp = startTime;
                        }
                    }
                }
            }
        }

        if (offerScheduledTimestamp != 0) {
            // Schedules refreshOffers at the chosen time under the "offer_check" tag.
            getService(ExternalModule.class).insertAction(this::refreshOffers, offerScheduledTimestamp, 32, "offer_check");
        }
    }

    public final void updateOffers(@Nullable final RemoteConfigWrapper remoteConfigWrapper,
                             @Nullable final List<SkuDetails> skuDetailsList,
                             @Nullable final List<PurchaseHistoryRecord> purchaseHistoryRecordList) {

        // With no config, the filters stay as they are, but refreshOffers still runs below.
        if (remoteConfigWrapper != null) {
            // Config keys differ from map names: "Special_offer" feeds "Standard offer", and
            // "Win_back_special_offer" feeds "Win back offer" through OfferParser2.
            final String valueAdditional = remoteConfigWrapper.getString("Special_offer");
            log("Standard offer", valueAdditional);
            updateOffer("Standard offer", OfferParser.parseOffer(valueAdditional), skuDetailsList, purchaseHistoryRecordList);

            final String valueWizard = remoteConfigWrapper.getString("install_offer");
            log("install_offer", valueWizard);
            updateOffer("install_offer", OfferParser.parseOffer(valueWizard), skuDetailsList, purchaseHistoryRecordList);

            final String valueUtils = remoteConfigWrapper.getString("Win_back_special_offer");
            log("Win back offer", valueUtils);
            updateOffer("Win back offer", OfferParser2.parseOffer(valueUtils), skuDetailsList, purchaseHistoryRecordList);
        }

        refreshOffers();
    }

    public final void updateOffer(final String name,
                           final CountryFilter newFilter,
                             final List<SkuDetails> skuDetailsList,
                             final List<PurchaseHistoryRecord> purchases) {
        final Offer offerToUpdate = offersByName.get(name);
        if (offerToUpdate != null) {
            // The filter is replaced even with null, but matched and SKUs are updated only for a
            // non-null filter, so earlier values remain otherwise.
            offerToUpdate.setFilter(newFilter);
            if (newFilter != null) {
                // Matched is true when findHistoryRecordBySku finds a record for the filter's
                // label in the purchase history.
                offerToUpdate.setMatched(PurchaseLookup.findHistoryRecordBySku(newFilter.getLabel(), purchases) != null);
                offerToUpdate.setSkus(skuDetailsList);
            }
        }
    }

    public final void selectOffer(final Offer offerToSet) {
        log("setOffer()", offerToSet == null ? "null" : offerToSet.getName());

        currentOffer = offerToSet;

        // Passing null only clears currentOffer and reschedules; posting null to observers happens
        // in refreshOffers.
        if (currentOffer != null) {
            log("setOffer()", currentOffer.getFilter().getCode(), currentOffer.getFilter().getLabel());
            // Each selection sends one analytics event naming the offer.
            getFeature(AnalyticsLogger2.class).trackItemWithParam(AnalyticsEvent.NEW_SPECIAL_OFFER_AVAILABLE, currentOffer.getName());
            postOffer(currentOffer.getFilter());
        }
        scheduleOfferCheck();
    }

    public final void postOffer(final CountryFilter offer) {
        offerLiveData.postValue(offer);
    }
}

/*
 * Runs subscription purchase and upgrade flows through a BillingManager and exposes billing data
 * as LiveData. Each launch method first queries the current status for the given product type. In
 * that callback it either starts the repository's purchase or upgrade, or posts a refusal
 * PurchaseInfo into a fresh MainThreadLiveData that was already returned to the caller. The
 * constructor also ties hasActivePurchase to the active-purchases LiveData, so the flag is
 * recomputed whenever that list changes.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingResult;

import java.util.List;

public class BillingViewModel implements EventDispatcher3, ComponentHolder2, ObjectResolver {
    public BillingManager billingRepository;
    /**
     * True while the latest active-purchase list holds at least one auto-renewing purchase, and
     * false otherwise, including when the list is null.
     */
    public androidx.lifecycle.MediatorLiveData<Boolean> hasActivePurchase;

    public BillingViewModel(List<String> inAppSkuList, String base64PublicKey) {
        billingRepository = new BillingManager(getApplicationContext(), inAppSkuList, base64PublicKey);
        // Runs before addSource below, so the repository's LiveData is set up before
        // getActivePurchases is observed.
        billingRepository.initLiveData();
        hasActivePurchase = new androidx.lifecycle.MediatorLiveData<>();
        // MediatorLiveData only forwards source changes while it has active observers, so
        // hasActivePurchase stays stale until something observes it.
        hasActivePurchase.addSource(getActivePurchases(), purchases -> {
            updatePurchaseState(purchases);
        });
    }

    /**
     * The user will not have any purchases for them in memory. The component should query firstly the
     * Google play and will pass the result.
     */
    @Override
    public ObservableData<PurchaseInfo> launchBillingFlow(Activity activity, @NonNull String sku, @NonNull String productType) {
        // A new holder is made per call and returned at once; its value arrives later, after the
        // status query calls back.
        MainThreadLiveData<PurchaseInfo> purchaseResult = new MainThreadLiveData<>();
        billingRepository.querySubscriptionStatus(productType).subscribe(billingState -> {
            startPurchase(activity, sku, productType, purchaseResult, billingState);
        });
        return purchaseResult;
    }

    private void startPurchase(Activity activity, String sku, String productType, MainThreadLiveData<PurchaseInfo> purchaseResult, BillingState billingState) {
        // Response code 0 means the query succeeded; any other code is passed through with the
        // query's own message and PurchaseState.NONE.
        if (billingState.getResponseCode() == 0) {
            // A null or empty purchase list both count as having no active subscription, so the
            // purchase goes ahead.
            if (billingState.getPurchases() == null || billingState.getPurchases().isEmpty()) {
                billingRepository.purchase(activity, sku, getProductType(), productType)
                        .subscribe(purchaseResult::postValue);
            } else {
                // Only the first purchase's order id is logged. The refusal below uses response
                // code 7, the library's ITEM_ALREADY_OWNED value, and leaves the purchase state as
                // NONE.
                Analytics.newActionEvent()
                        .put("detail", "Requesting purchase while active purchase exists")
                        .put("orderId", billingState.getPurchases().get(0).getOrderId())
                        .send(BillingEvent.PURCHASE_NOT_ALLOWED);

                // If there are items in state recognized as active, there is a subscription active
                // on account and we shouldn't allow purchase
                purchaseResult.postValue(new PurchaseInfo(
                        BillingResult.newBuilder()
                                .setResponseCode(7)
                                .setDebugMessage("Active subscription already owned")
                                .build(),
                        sku,
                        PurchaseState.NONE));
            }
        } else {
            purchaseResult.postValue(new PurchaseInfo(
                    BillingResult.newBuilder()
                            .setResponseCode(billingState.getResponseCode())
                            .setDebugMessage(billingState.getBillingResult().getDebugMessage())
                            .build(),
                    sku,
                    PurchaseState.NONE));
        }
    }

    @Override
    public ObservableData<PurchaseInfo> launchUpgradeFlow(Activity activity, String sku, String oldSku, int prorationMode, @NonNull String productType) {
        // Works like launchBillingFlow: it returns at once, and startUpgrade fills the holder
        // after the status query answers.
        MainThreadLiveData<PurchaseInfo> purchaseResult = new MainThreadLiveData<>();
        billingRepository.querySubscriptionStatus(productType).subscribe(billingState -> {
            startUpgrade(oldSku, activity, sku, prorationMode, productType, purchaseResult, billingState);
        });
        return purchaseResult;
    }

    private void startUpgrade(String oldSku, Activity activity, String sku, int prorationMode, String productType, MainThreadLiveData<PurchaseInfo> purchaseResult, BillingState billingState) {
        if (billingState.getResponseCode() == 0) {
            // Looks up the purchase for oldSku among the queried purchases; a null result means
            // the account does not own the old item.
            Purchase oldPurchase = PurchaseLookup.findPurchaseBySku(oldSku, billingState.getPurchases());
            if (oldPurchase != null) {
                billingRepository.upgrade(activity, sku, oldPurchase, prorationMode, getProductType(), productType)
                        .subscribe(purchaseResult::postValue);
            } else {
                // Besides the old sku, the event records the public id of the license obtained
                // from the LicenseInfo4 service.
                Analytics.newActionEvent()
                        .put("detail", "Requesting upgrade purchase but old purchase doest not exists")
                        .put("oldSku", oldSku)
                        .put("pID", getService(LicenseInfo4.class).getLicense().getPublicId())
                        .send(BillingEvent.UPGRADE_NOT_ALLOWED);

                // Response code 8 is the library's ITEM_NOT_OWNED value. Unlike the plain purchase
                // path, this PurchaseInfo also carries oldSku.
                purchaseResult.postValue(new PurchaseInfo(
                        BillingResult.newBuilder()
                                .setResponseCode(8)
                                .setDebugMessage("Old sku item not owned: " + oldSku)
                                .build(),
                        sku,
                        oldSku,
                        PurchaseState.NONE));
            }
        } else {
            // The query's own code and debug message are passed through unchanged, along with both
            // skus.
            purchaseResult.postValue(new PurchaseInfo(
                    BillingResult.newBuilder()
                            .setResponseCode(billingState.getResponseCode())
                            .setDebugMessage(billingState.getBillingResult().getDebugMessage())
                            .build(),
                    sku,
                    oldSku,
                    PurchaseState.NONE));
        }
    }

    public final String getProductType() {
        // Reads the cached configuration value for ConfigurationKey.I. Purchase and upgrade pass
        // it to the repository next to the caller's productType, so the two values are separate
        // arguments.
        return getService(CacheStore.class).getItem(ConfigurationKey.I);
    }

    @Override
    public ObservableData<PurchaseInfo> getPurchaseResults() {
        return billingRepository.getPurchaseResults();
    }

    @Override
    public ObservableData<BillingState> queryPurchase(@NonNull String productType) {
        // Returns the raw status query; unlike the launch flows, no PurchaseInfo is built from it.
        return billingRepository.querySubscriptionStatus(productType);
    }

    @Override
    public void consumePurchase(@NonNull String sku) {
        // Delegates to the repository's disconnect, passing the sku.
        billingRepository.disconnect(sku);
    }

    @Override
    public LiveData<List<SkuDetails>> getSkuDetailsList() {
        return billingRepository.getSkuDetailsList();
    }

    public LiveData<List<PurchaseHistoryRecord>> getPurchaseHistory() {
        return billingRepository.getPurchaseHistory();
    }

    public LiveData<List<Purchase>> getActivePurchases() {
        return billingRepository.getActivePurchases();
    }

    /**
     * Stops at the first auto-renewing purchase. For example, [non-renewing, renewing] sets true.
     * An empty list, a null list or a list with no renewing purchase sets false. setValue requires
     * the main thread, which is where MediatorLiveData delivers source changes.
     */
    private void updatePurchaseState(List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.isAutoRenewing()) {
                    hasActivePurchase.setValue(true);
                    return;
                }
            }
        }
        hasActivePurchase.setValue(false);
    }

    public LiveData<Boolean> getPurchaseStatus() {
        return hasActivePurchase;
    }
}

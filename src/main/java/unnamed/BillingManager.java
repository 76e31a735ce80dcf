/*
 * Wraps the Play Billing client for subscription purchases, upgrades and status checks, and
 * mirrors results into a local database. Every public entry point first calls ensureConnected,
 * which queues a per-source waiter and answers all waiters with the connection result. Chained
 * then-callbacks then query SKU details and launch the billing flow. The outcome arrives in
 * onPurchasesUpdated, which verifies, stores and acknowledges purchases. Database writes go
 * through runInBackground and report back via postValue or a completion value. purchaseResults,
 * pendingSku and pendingPurchaseToken are shared between a flow's start and its later callbacks,
 * and initLiveData must run before anything touches the database or cached SKU details.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.quanorix.billing.localdb.LocalBillingDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class BillingManager implements PurchaseUpdateListener, ComponentHolder2 {
    @VisibleForTesting
    public BillingClient billingClient;
    @VisibleForTesting
    public LocalBillingDatabase localDatabase;
    /**
     * Stream for the current purchase or upgrade. Each purchase or upgrade call replaces it, and
     * every callback, including onPurchasesUpdated, writes to whichever instance is current at
     * that moment.
     */
    public MainThreadLiveData<PurchaseInfo> purchaseResults;
    @VisibleForTesting
    public LiveData<List<PurchaseHistoryRecord>> purchaseHistory;
    @VisibleForTesting
    public LiveData<List<SkuDetails>> skuDetails;
    @VisibleForTesting
    public LiveData<List<Purchase>> activePurchases;
    public List<String> subscriptionIds;
    public Context context;
    /**
     * SKU of the flow in progress, set by startPurchaseFlow or startUpgradeFlow and copied into
     * every PurchaseInfo that the asynchronous callbacks build.
     */
    public String pendingSku;
    /**
     * Cleared for a plain purchase; for an upgrade it holds the first entry of the old purchase's
     * SKU list and is attached to acknowledged results.
     */
    public String pendingPurchaseToken;
    public DispatchingTask logger;
    @VisibleForTesting
    public Map<String, List<MainThreadLiveData<BillingResult>>> pendingRequests;
    @VisibleForTesting
    public ResultSubject<PurchaseInfo> acknowledgedResults;
    /**
     * True while a startConnection call is outstanding, so repeated ensureConnected calls wait for
     * the same setup instead of starting another.
     */
    @VisibleForTesting
    public boolean connecting;
    public String publicKey;
    /**
     * Response code -1 result, built once in the constructor and returned wherever the client is
     * missing or not ready.
     */
    public BillingResult notReadyResult;

    private void handleAcknowledge(@NonNull final MainThreadLiveData<BillingResult> result,
                                   @NonNull final BillingResult billingResult) {
        // On a successful acknowledgment the subscriptions are queried again, so the stored
        // purchases reflect the new state. The caller gets the acknowledgment result either way,
        // after that query has been started.
        if (billingResult.getResponseCode() == 0) {
            queryPurchases("subs");
        } else {
            BillingReporter.logError("acknowledgePurchase", billingResult);
        }
        result.setValue(billingResult);
    }

    private void launchBillingFlow(@NonNull final Activity activity, @NonNull final String skuId,
                                   @NonNull final SkuDetailsResult result) {
        BillingResult billingResult = result.getBillingResult();
        // Only a code 0 details result goes on to launch; any other code is forwarded unchanged
        // with state NONE.
        if (billingResult.getResponseCode() == 0) {
            List<SkuDetails> skuDetailsList = result.getSkuDetailsList();
            // Code 6 is the library's generic error. An empty list means no details came back for
            // the SKU, so the flow stops here.
            if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                purchaseResults.setValue(
                        new PurchaseInfo(BillingResult.newBuilder()
                                .setResponseCode(6)
                                .setDebugMessage("Empty sku details list")
                                .build(),
                                skuId, PurchaseState.NONE));
                return;
            }
            // Only the first entry is used, because the query asked for a single SKU.
            BillingFlowParams skuParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList.get(0))
                    .build();
            billingResult = billingClient.launchBillingFlow(activity, skuParams);
            // A successful launch reports nothing here; its outcome arrives later through
            // onPurchasesUpdated.
            if (billingResult.getResponseCode() != 0) {
                purchaseResults.setValue(new PurchaseInfo(billingResult, skuId, PurchaseState.NONE));
            }
        } else {
            purchaseResults.setValue(new PurchaseInfo(result.getBillingResult(), skuId, PurchaseState.NONE));
        }
    }

    private void startPurchaseFlow(@NonNull final String skuId,
                                   @NonNull final Activity activity,
                                   @NonNull final BillingResult result) {
        if (result.getResponseCode() == 0) {
            // Readiness is checked again on top of the connection result, so a client ended by
            // disconnect after that result was set yields the not-ready result instead of a query.
            if (isReady()) {
                // The pending fields are set before the query so that onPurchasesUpdated, which
                // fires when the billing flow ends, can label its results with this SKU.
                pendingSku = skuId;
                pendingPurchaseToken = null;
                // Uses querySkuDetailsAsync rather than querySkuDetails, so these details are not
                // written to the database.
                querySkuDetailsAsync("subs", Collections.singletonList(skuId))
                        .then(result1 -> launchBillingFlow(activity, skuId, result1));
            } else {
                purchaseResults.setValue(new PurchaseInfo(getNotReadyResult(), skuId, PurchaseState.NONE));
            }
        } else {
            purchaseResults.setValue(new PurchaseInfo(result, skuId, PurchaseState.NONE));
        }
    }

    private void launchUpgradeFlow(@NonNull final Purchase oldPurchase, int prorationMode,
                                   @NonNull final Activity activity,
                                   @NonNull final String skuId,
                                   @NonNull final SkuDetailsResult result) {
        BillingResult billingResult = result.getBillingResult();
        if (billingResult.getResponseCode() == 0) {
            List<SkuDetails> skuDetailsList = result.getSkuDetailsList();
            if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                PurchaseInfo info = new PurchaseInfo(BillingResult.newBuilder()
                        .setResponseCode(6)
                        .setDebugMessage("Empty sku details list")
                        .build(),
                        skuId, PurchaseState.NONE);
                // Every failure path of an upgrade tags its result with the old purchase's first
                // SKU, so the caller can tell which subscription was being replaced.
                info.setPurchaseToken(oldPurchase.getSkus().get(0));
                purchaseResults.setValue(info);
                return;
            }
            // The old purchase token and the proration mode make Play Billing replace the existing
            // subscription rather than add a second one.
            BillingFlowParams skuParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList.get(0))
                    .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldSkuPurchaseToken(oldPurchase.getPurchaseToken())
                            .setReplaceSkusProrationMode(prorationMode)
                            .build())
                    .build();
            billingResult = billingClient.launchBillingFlow(activity, skuParams);
            if (billingResult.getResponseCode() != 0) {
                PurchaseInfo info = new PurchaseInfo(billingResult, skuId, PurchaseState.NONE);
                info.setPurchaseToken(oldPurchase.getSkus().get(0));
                purchaseResults.setValue(info);
            }
        } else {
            PurchaseInfo info = new PurchaseInfo(result.getBillingResult(), skuId, PurchaseState.NONE);
            info.setPurchaseToken(oldPurchase.getSkus().get(0));
            purchaseResults.setValue(info);
        }
    }

    private void startUpgradeFlow(@NonNull final String skuId,
                                  @NonNull final Purchase oldPurchase,
                                  int prorationMode, @NonNull final Activity activity,
                                  @NonNull final BillingResult result) {
        if (result.getResponseCode() == 0) {
            if (isReady()) {
                pendingSku = skuId;
                pendingPurchaseToken = oldPurchase.getSkus().get(0);
                querySkuDetailsAsync("subs", Collections.singletonList(skuId))
                        .then(skuResult -> launchUpgradeFlow(oldPurchase, prorationMode,
                                activity, skuId, skuResult));
            } else {
                PurchaseInfo info = new PurchaseInfo(getNotReadyResult(), skuId, PurchaseState.NONE);
                info.setPurchaseToken(oldPurchase.getSkus().get(0));
                purchaseResults.setValue(info);
            }
        } else {
            PurchaseInfo info = new PurchaseInfo(result, skuId, PurchaseState.NONE);
            info.setPurchaseToken(oldPurchase.getSkus().get(0));
            purchaseResults.setValue(info);
        }
    }

    public static void buildSubscriptionResult(@NonNull SkuDetailsResult skuDetailsResult,
                                               @NonNull MainThreadLiveData<BillingState> result,
                                               @NonNull Purchase.PurchasesResult purResult) {
        // The billing result comes only from the purchases query. A failed SKU details query never
        // reaches this point, because onSkuDetailsForHistory stops the chain there.
        BillingState state = new BillingState(purResult.getBillingResult());
        state.setSkuDetails(skuDetailsResult.getSkuDetailsList());
        state.setPurchases(purResult.getPurchasesList());
        result.setValue(state);
    }

    private void queryOwnedSubs(@NonNull SkuDetailsResult skuDetailsResult,
                                @NonNull MainThreadLiveData<BillingState> result,
                                @NonNull PurchaseHistoryResult ignored) {
        // The history result is ignored, so a failed history query does not stop the chain. A
        // successful one has already refreshed the stored history in onHistoryResponse.
        queryPurchases("subs")
                .then(purResult -> buildSubscriptionResult(skuDetailsResult,
                        result, purResult));
    }

    private void onSkuDetailsForHistory(@NonNull MainThreadLiveData<BillingState> result,
                                        @NonNull SkuDetailsResult skuDetailsResult) {
        if (skuDetailsResult.getBillingResult().getResponseCode() == 0) {
            queryPurchaseHistory("subs")
                    .then(piRes -> queryOwnedSubs(skuDetailsResult, result, piRes));
        } else {
            result.setValue(new BillingState(skuDetailsResult.getBillingResult()));
        }
    }

    private void onSubscriptionCheck(@NonNull MainThreadLiveData<BillingState> result,
                                     @NonNull BillingResult billingResult) {
        // One step of querySubscriptionStatus. The chain runs: connection, SKU details for
        // subscriptionIds (stored), purchase history, owned subscriptions, and finally one
        // BillingState. A failure before the history step ends the chain with a BillingState
        // carrying only that step's result.
        if (billingResult.getResponseCode() == 0) {
            if (isReady()) {
                querySkuDetails("subs", subscriptionIds)
                        .then(skuDetailsResult ->
                                onSkuDetailsForHistory(result, skuDetailsResult));
            } else {
                result.setValue(new BillingState(getNotReadyResult()));
            }
        } else {
            result.setValue(new BillingState(billingResult));
        }
    }

    private SharedInstanceHolder savePurchase(@NonNull Purchase purchase) throws Exception {
        // Runs on the background task. The null return does no harm because onCallableComplete
        // ignores the value.
        localDatabase.getPurchaseDao().insertPurchase(purchase);
        return null;
    }

    private void onAcknowledged(@NonNull BillingResult coreBillingResult,
                                @NonNull PurchaseHolder purchaseHolder, @NonNull BillingResult billingResult) {
        // coreBillingResult is the result that onPurchasesUpdated received, and it is reported on
        // success. On failure the acknowledgment's own result is reported with state PURCHASED:
        // the purchase went through but is still unacknowledged.
        if (billingResult.getResponseCode() == 0) {
            PurchaseInfo purchaseInfo = new PurchaseInfo(coreBillingResult,
                    pendingSku, PurchaseState.ACKNOWLEDGED);
            purchaseInfo.setCallback(purchaseHolder);
            purchaseInfo.setPurchaseToken(pendingPurchaseToken);
            acknowledgedResults.publish(purchaseInfo);
            purchaseResults.setValue(purchaseInfo);
        } else {
            purchaseResults.setValue(new PurchaseInfo(billingResult, pendingSku,
                    PurchaseState.PURCHASED));
        }
    }

    private void handlePurchaseState(@NonNull Purchase purchase,
                                    @NonNull BillingResult coreBillingResult,
                                    @NonNull PurchaseHolder purchaseHolder,
                                    Void ignored) {
        // 1 is Purchase.PurchaseState.PURCHASED. Any other state, such as a pending payment, is
        // reported as PENDING without acknowledgment.
        if (purchase.getPurchaseState() == 1) {
            if (purchase.isAcknowledged()) {
                PurchaseInfo purchaseInfo = new PurchaseInfo(coreBillingResult,
                        pendingSku, PurchaseState.ACKNOWLEDGED);
                purchaseInfo.setCallback(purchaseHolder);
                purchaseInfo.setPurchaseToken(pendingPurchaseToken);
                acknowledgedResults.publish(purchaseInfo);
                purchaseResults.setValue(purchaseInfo);
            } else {
                // handleAcknowledge starts a fresh subscription query before onAcknowledged
                // receives the result and publishes.
                acknowledgePurchase(purchase)
                        .then(ackBillingResult -> onAcknowledged(coreBillingResult, purchaseHolder, ackBillingResult));
            }
        } else {
            purchaseResults.setValue(new PurchaseInfo(coreBillingResult, pendingSku, PurchaseState.PENDING));
        }
    }

    private SharedInstanceHolder persistHistory(@NonNull List<PurchaseHistoryRecord> purchases,
                                                @NonNull MainThreadLiveData<PurchaseHistoryResult> result,
                                                @NonNull BillingResult billingResult) throws Exception {
        // Runs on the background task, which is why the result is delivered with postValue rather
        // than setValue.
        localDatabase.getHistoryPurchaseDao().update(purchases);
        result.postValue(new PurchaseHistoryResult(billingResult, purchases));
        return SharedInstanceHolder.INSTANCE;
    }

    private void onHistoryResponse(@NonNull MainThreadLiveData<PurchaseHistoryResult> result,
                                   @NonNull BillingResult billingResult,
                                   @Nullable List<PurchaseHistoryRecord> purchases) {
        // Codes -1, 1, 2 and 3 (service disconnected, user canceled, service unavailable, billing
        // unavailable) pass through without logging. Code 0 stores the list first, so the caller
        // sees it only after the write. Every other code is logged.
        switch (billingResult.getResponseCode()) {
            case -1:
            case 1:
            case 2:
            case 3:
                result.setValue(new PurchaseHistoryResult(billingResult, purchases));
                break;
            case 0: {
                // The value returned by runInBackground is not observed, because persistHistory
                // posts the result itself.
                runInBackground(() -> persistHistory(purchases, result, billingResult));
                break;
            }
            default:
                BillingReporter.logError("QueryHistoryPurchasesAsync", billingResult);
                result.setValue(new PurchaseHistoryResult(billingResult, purchases));
        }
    }

    public static void reportPurchase(@NonNull Purchase purchase, @NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            BillingReporter.logAcknowledged(purchase);
        }
    }

    private void onQueryPurchases(@NonNull List<Purchase> purchases,
                                  @NonNull MainThreadLiveData<Purchase.PurchasesResult> result,
                                  @NonNull Purchase.PurchasesResult purResult, Void ignored) {
        // Runs after the verified purchases are stored. Acknowledgments are started without
        // waiting, so the result below is emitted before they complete.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                acknowledgePurchase(purchase)
                        .then(billingResult -> reportPurchase(purchase, billingResult));
            }
        }
        // purResult is the client's original result, so its list still includes any purchases that
        // verification left out.
        result.setValue(purResult);
    }

    private SharedInstanceHolder saveOwnedPurchases(@NonNull List<Purchase> purchases)
            throws Exception {
        localDatabase.getPurchaseDao().insertPurchases(purchases);
        return SharedInstanceHolder.INSTANCE;
    }

    private SharedInstanceHolder saveSkuDetails(@NonNull String type,
                                                @NonNull SkuDetailsResult skDetailsResult,
                                                @NonNull MainThreadLiveData<SkuDetailsResult> result) throws Exception {
        localDatabase.getSkuDetailsDao().replaceSkuDetails(type, skDetailsResult.getSkuDetailsList());
        // Uses postValue because this runs on the background task.
        result.postValue(skDetailsResult);
        return SharedInstanceHolder.INSTANCE;
    }

    private void onSkuDetailsResponse(@NonNull String type,
                                      @NonNull MainThreadLiveData<SkuDetailsResult> result,
                                      @NonNull SkuDetailsResult skDetailsResult) {
        BillingResult billingResult = skDetailsResult.getBillingResult();
        // Only successful details are stored; failures reach the caller at once with setValue.
        if (billingResult.getResponseCode() == 0) {
            runInBackground(() -> saveSkuDetails(type, skDetailsResult, result));
        } else {
            result.setValue(skDetailsResult);
        }
    }

    public static void onSkuDetailsQueried(
            @NonNull MainThreadLiveData<SkuDetailsResult> result,
            @NonNull BillingResult billingResult,
            @Nullable List<SkuDetails> skuDetailsList) {
        // Unlike onHistoryResponse, code 3 is not in the quiet group and is logged. Code 0 is
        // delivered with postValue, while the other codes are set directly.
        switch (billingResult.getResponseCode()) {
            case -1:
            case 1:
            case 2:
                result.setValue(new SkuDetailsResult(billingResult, skuDetailsList));
                break;
            case 0: {
                result.postValue(new SkuDetailsResult(billingResult, skuDetailsList));
                break;
            }
            default:
                BillingReporter.logError("Query SkuDetailsAsync", billingResult);
                result.setValue(new SkuDetailsResult(billingResult, skuDetailsList));
        }
    }

    public static void onCallableComplete(@NonNull MainThreadLiveData<Void> result,
                                          SharedInstanceHolder ignored) {
        // Signals that a background task has finished. The null value carries nothing; observers
        // react to the change itself.
        result.setValue(null);
    }

    /**
     * Neither the billing client nor the database is created here. ensureConnected creates the
     * client on demand, and initLiveData must be called before any query that stores data or any
     * purchase update arrives.
     */
    public BillingManager(@NonNull Context context, @NonNull List<String> subscriptionIds,
                          @NonNull String publicKey) {
        this.pendingRequests = new HashMap<>();
        this.logger = new DispatchingTask(BillingManager.class);
        this.acknowledgedResults = new ResultSubject<>();
        this.notReadyResult = BillingResult.newBuilder().setResponseCode(-1).setDebugMessage("BillingClient is not ready").build();
        this.context = context;
        this.subscriptionIds = subscriptionIds;
        this.publicKey = publicKey;
    }

    @MainThread
    public ObservableData<BillingResult> ensureConnected(@NonNull final String source) {
        MainThreadLiveData<BillingResult> result = new MainThreadLiveData<>();
        // Get list of pending requests for source and add new request
        List<MainThreadLiveData<BillingResult>> requests = pendingRequests.get(source);
        if (requests == null) {
            requests = new ArrayList<>();
        }
        requests.add(result);
        pendingRequests.put(source, requests);

        // Ensure we're connected
        if (billingClient == null) {
            // The client is created lazily and set to null again by disconnect, so this rebuilds
            // it after a full disconnect.
            createClient();
        }
        if (!billingClient.isReady()) {
            // If a setup is already running, the new waiter simply stays queued until
            // onBillingSetupFinished answers it.
            if (!connecting) {
                connecting = true;
                billingClient.startConnection(new BillingSetupListener() {
                    private void reconnect(@NonNull BillingResult ignored) {
                        disconnect("RECONNECT_CLIENT_INTERNAL");
                    }

                    @Override
                    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                        connecting = false;
                        // The keys are copied because answering a waiter may run callbacks, such
                        // as reconnect, that add or remove map entries during the loop.
                        Set<String> sources = new HashSet<>(pendingRequests.keySet());
                        for (String source : sources) {
                            List<MainThreadLiveData<BillingResult>> sourceRequests =
                                    pendingRequests.get(source);
                            // Lists are drained from the front, so waiters of one source are
                            // answered in the order they asked. The null check covers a source
                            // that such a callback removed in the meantime.
                            while (sourceRequests != null && !sourceRequests.isEmpty()) {
                                MainThreadLiveData<BillingResult> res = sourceRequests.remove(0);
                                if (res != null) {
                                    res.setValue(billingResult);
                                }
                            }
                        }
                        // After a failed setup every waiter has already been answered, so the map
                        // is cleared. With no keys left, a later disconnect from any source ends
                        // the client.
                        if (billingResult.getResponseCode() != 0) {
                            pendingRequests.clear();
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // Reconnects through ensureConnected under an internal source. Once the
                        // attempt answers, that source is removed via disconnect, which ends the
                        // client only if no other source is still registered.
                        ensureConnected("RECONNECT_CLIENT_INTERNAL")
                                .then(this::reconnect);
                    }
                });
            }
        } else {
            // Already connected, so this waiter is answered with code 0 straight away.
            result.setValue(BillingResult.newBuilder().setResponseCode(0)
                    .build());
        }
        return result;
    }

    public ObservableData<BillingResult> acknowledgePurchase(@NonNull final Purchase purchase) {
        MainThreadLiveData<BillingResult> result = new MainThreadLiveData<>();
        // Needs a ready client; otherwise the not-ready result is returned without contacting Play
        // Billing.
        if (isReady()) {
            AcknowledgePurchaseParams ackParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(ackParams, result1 -> handleAcknowledge(result, result1));
        } else {
            result.setValue(getNotReadyResult());
        }
        return result;
    }

    @UiThread
    public ObservableData<PurchaseInfo> purchase(@NonNull Activity activity,
                                                   @NonNull final String skuId,
                                                   @Nullable String extraOfferTokenToConsume,
                                                   @NonNull final String source) {
        // A fresh stream for each purchase, so observers of an earlier call's stream stop
        // receiving updates from this point on.
        purchaseResults = new MainThreadLiveData<>();
        ensureConnected(source).then(result -> startPurchaseFlow(skuId, activity, result));
        return purchaseResults;
    }

    public ObservableData<PurchaseInfo> upgrade(@NonNull Activity activity,
                                                  @NonNull final String skuId,
                                                  @NonNull final Purchase oldPurchase,
                                                  int prorationMode,
                                                  @Nullable String extraOfferTokenToConsume,
                                                  @NonNull final String source) {
        purchaseResults = new MainThreadLiveData<>();
        ensureConnected(source).then(result -> startUpgradeFlow(skuId, oldPurchase, prorationMode, activity, result));
        return purchaseResults;
    }

    public ObservableData<BillingState> querySubscriptionStatus(@NonNull String source) {
        MainThreadLiveData<BillingState> result = new MainThreadLiveData<>();
        // Answers with one BillingState once the chain that starts in onSubscriptionCheck
        // completes.
        ensureConnected(source)
                .then(billingResult -> onSubscriptionCheck(result, billingResult));
        return result;
    }

    @UiThread
    public void disconnect(@NonNull String source) {
        // Example: with sources A and B registered, disconnect(A) keeps the client. disconnect(B)
        // then empties the map, ends the connection and resets connecting, so the next
        // ensureConnected builds a new client.
        pendingRequests.remove(source);
        if (billingClient != null && pendingRequests.isEmpty()) {
            billingClient.endConnection();
            billingClient = null;
            connecting = false;
        }
    }

    public final BillingResult getNotReadyResult() {
        return notReadyResult;
    }

    public LiveData<List<PurchaseHistoryRecord>> getPurchaseHistory() {
        return purchaseHistory;
    }

    public ObservableData<PurchaseInfo> getPurchaseResults() {
        // Returns acknowledgedResults, not purchaseResults, so observers see only purchases that
        // reached ACKNOWLEDGED.
        return acknowledgedResults;
    }

    public LiveData<List<SkuDetails>> getSkuDetails() {
        return skuDetails;
    }

    public LiveData<List<Purchase>> getActivePurchases() {
        return activePurchases;
    }

    public void createClient() {
        // enablePendingPurchases lets the library return pending purchases, which
        // handlePurchaseState reports as PENDING. This class is the listener, so purchase outcomes
        // land in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this).build();
    }

    public void initLiveData() {
        // The database and these DAO streams must exist before the background saves run or
        // onPurchasesUpdated reads the cached SKU details.
        localDatabase =
                LocalBillingDatabase.getInstance(context);
        purchaseHistory = localDatabase.getHistoryPurchaseDao().getAll();
        skuDetails = localDatabase.getSkuDetailsDao().observeSkuDetails();
        activePurchases = localDatabase.getPurchaseDao().getPurchases(publicKey);
    }

    public final boolean isReady() {
        // The field is read once into a local, so the null check and the isReady call see the same
        // client.
        BillingClient client = billingClient;
        return client != null && client.isReady();
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult,
                                   @Nullable List<Purchase> purchases) {
        // 1 is user canceled, reported as NONE without logging. 0 processes the returned
        // purchases. Every other code is logged and reported as NONE.
        switch (billingResult.getResponseCode()) {
            case 1:
                purchaseResults.setValue(new PurchaseInfo(billingResult, pendingSku, PurchaseState.NONE));
                break;
            case 0:
                if (purchases == null || purchases.isEmpty()) {
                    Analytics.newActionEvent()
                            .put("detail",
                                    "Purchase finished but no purchase item returned")
                            .send(BillingEvent.BILLING_REQUEST_ERROR);

                    // Code 6 is built here because a success with no purchase cannot be processed
                    // further.
                    purchaseResults.setValue(new PurchaseInfo(BillingResult.newBuilder()
                            .setResponseCode(6)
                            .setDebugMessage("No purchase returned")
                            .build(), pendingSku,
                            PurchaseState.NONE));

                } else {

                    for (Purchase p : purchases) {
                        // Each purchase is checked against publicKey; only verified ones are
                        // stored and then handled.
                        if (PurchaseVerifier.verifyPurchase(p, publicKey)) {
                            // The SKU details come from the cached skuDetails value, which is null
                            // until the database stream has loaded, and in that case the lookup
                            // receives null.
                            PurchaseHolder purchaseHolder = new PurchaseHolder(p,
                                    PurchaseLookup.findSkuDetailsBySku(p.getSkus().get(0),
                                            skuDetails.getValue()));
                            // The purchase is stored before its state is handled, so a successful
                            // save keeps it in the database even if acknowledgment later fails.
                            runInBackground(() -> savePurchase(p))
                                    .then(ignored -> handlePurchaseState(p, billingResult, purchaseHolder, ignored));

                        } else {
                            BillingReporter.logUnverified("onPurchasesUpdated", p, publicKey);
                            purchaseResults.setValue(new PurchaseInfo(
                                    BillingResult.newBuilder().setResponseCode(6)
                                            .setDebugMessage("Unverified purchase").build(), pendingSku,
                                    PurchaseState.NONE));
                        }
                    }

                    // When several purchases arrive, each one writes its own result to
                    // purchaseResults.
                    if (purchases.size() > 1) {
                        BillingReporter.logMultiplePurchases(purchases);
                    }
                }
                break;
            default:
                BillingReporter.logError("onPurchasesUpdated", billingResult);
                purchaseResults.setValue(new PurchaseInfo(billingResult, pendingSku, PurchaseState.NONE));
        }
    }

    @UiThread
    public final ObservableData<PurchaseHistoryResult> queryPurchaseHistory(@NonNull final String skuType) {
        MainThreadLiveData<PurchaseHistoryResult> result = new MainThreadLiveData<>();
        if (isReady()) {
            billingClient.queryPurchaseHistoryAsync(skuType,
                    (billingResult, purchases) -> onHistoryResponse(result,
                            billingResult, purchases));
        } else {
            // When the client is not ready, the answer comes at once with a null history list.
            result.setValue(new PurchaseHistoryResult(getNotReadyResult(), null));
        }
        return result;
    }

    @UiThread
    public final ObservableData<Purchase.PurchasesResult> queryPurchases(@NonNull final String skuType) {
        MainThreadLiveData<Purchase.PurchasesResult> result = new MainThreadLiveData<>();
        if (isReady()) {
            // This client call is synchronous, so the result is known right away; only the storing
            // step is asynchronous.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(skuType);
            // Same quiet group as onHistoryResponse: codes -1, 1, 2 and 3 pass through without
            // logging.
            switch (purchasesResult.getResponseCode()) {
                case -1:
                case 1:
                case 2:
                case 3:
                    result.setValue(purchasesResult);
                    break;
                case 0: {
                    // Unverified purchases are logged and left out of both the database write and
                    // acknowledgment.
                    List<Purchase> validPurchases = new ArrayList<>();
                    for (Purchase p : purchasesResult.getPurchasesList()) {
                        if (PurchaseVerifier.verifyPurchase(p, publicKey)) {
                            validPurchases.add(p);
                        } else {
                            BillingReporter.logUnverified("QueryPurchase", p, publicKey);
                        }
                    }
                    runInBackground(() -> saveOwnedPurchases(validPurchases))
                            .then(ignored -> onQueryPurchases(validPurchases,
                                    result,
                                    purchasesResult,
                                    ignored));
                    break;
                }
                default:
                    BillingReporter.logError("QueryPurchases", purchasesResult.getBillingResult());
                    result.setValue(purchasesResult);
            }
        } else {
            result.setValue(new Purchase.PurchasesResult(getNotReadyResult(), null));
        }
        return result;
    }

    public final ObservableData<SkuDetailsResult> querySkuDetails(@NonNull final String skuType,
                                                                    @NonNull final List<String> skuIds) {
        MainThreadLiveData<SkuDetailsResult> result = new MainThreadLiveData<>();
        // Unlike a direct querySkuDetailsAsync call, successful results are stored in the database
        // before the caller sees them.
        querySkuDetailsAsync(skuType, skuIds)
                .then(skDetailsResult -> onSkuDetailsResponse(skuType, result, skDetailsResult));
        return result;
    }

    @UiThread
    public final ObservableData<SkuDetailsResult> querySkuDetailsAsync(@NonNull final String skuType,
                                                                         @NonNull final List<String> skuIds) {
        MainThreadLiveData<SkuDetailsResult> result = new MainThreadLiveData<>();
        if (isReady()) {
            SkuDetailsParams skDetailsPrms = SkuDetailsParams.newBuilder()
                    .setType(skuType)
                    .setSkusList(skuIds)
                    .build();
            billingClient.querySkuDetailsAsync(skDetailsPrms,
                    (billingResult, skuDetailsList) ->
                            onSkuDetailsQueried(result, billingResult, skuDetailsList));
        } else {
            // When the client is not ready, the answer comes at once with a null details list.
            result.setValue(new SkuDetailsResult(getNotReadyResult(), null));
        }
        return result;
    }

    public final ObservableData<Void> runInBackground(Callable<SharedInstanceHolder> task) {
        // Wraps the callable in a task and hands it, with logger, to the LegacyBinder component.
        // The returned value is set to null when the task succeeds. No failure callback is
        // registered, so a throwing task leaves the returned data without a value, and any step
        // chained on it does not run.
        MainThreadLiveData<Void> result = new MainThreadLiveData<>();
        DispatchingTask.Task<SharedInstanceHolder> executable =
                new DispatchingTask.Task<>();
        executable.setCallable(task)
                .setSuccessCallback(ignored -> onCallableComplete(result, ignored));
        getComponent(LegacyBinder.class).bindValue(logger, executable);
        return result;
    }

    public ComponentHolder getScope() {
        // This and the accessors below resolve dependencies by passing this instance to
        // LegacyExtensionsKt helpers. getComponent is the one runInBackground relies on.
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getFactory(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T getRegistry(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T getProvider(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}

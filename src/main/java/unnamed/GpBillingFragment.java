/*
 * Background task that listens for purchase results and turns acknowledged purchases into
 * subscription activations, logging each one to analytics. initialize creates the analytics
 * tracker, subscribes the purchase observer and then calls refresh, which schedules a daily
 * billing refresh job. release unsubscribes the observer held in the field, so that field must
 * keep the same instance that was subscribed.
 */
package unnamed;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;

import com.quanorix.activationcore.newlicensing.modules.gpbilling.workers.GpBillingRefreshWorker;

import java.util.concurrent.TimeUnit;

public class GpBillingFragment extends BaseTask {
    public SubscriptionAnalyticsTracker activationHelper;
    public Consumer<PurchaseInfo> purchaseObserver;

    private void onPurchaseUpdate(final PurchaseInfo purchase) {
        // Handles only updates whose billing response code is 0 and whose state is ACKNOWLEDGED;
        // any other update is ignored and not logged.
        if (purchase != null && purchase.getBillingResult().getResponseCode() == 0 && purchase.getProductType() == PurchaseState.ACKNOWLEDGED) {
            final ActivationCallback activationCallback = purchase.getCallback();
            // Without a callback there is nothing to activate, so only the purchase state is
            // logged.
            if (activationCallback != null) {
                final ActivationRequest2 activationRequest = new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION, activationCallback.getValue(), "Subscription wizard activation");
                getModule(GpSubscriptionActivation.class).onPurchaseActivated(activationRequest);
                activationHelper.logSubscriptionPurchased(purchase);
            } else {
                activationHelper.logPurchaseState(purchase);
            }
        }
    }

    public final void enqueueBillingRefresh() {
        final PeriodicWorkRequest refreshWork = new PeriodicWorkRequest.Builder(GpBillingRefreshWorker.class, 1L, TimeUnit.DAYS).setConstraints(new androidx.work.Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build();
        // KEEP leaves an already scheduled job with this unique name untouched, so repeated
        // refresh calls do not restart the daily schedule.
        androidx.work.WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork("BILLING_REFRESH_WORKER", ExistingPeriodicWorkPolicy.KEEP, refreshWork);
    }

    @Override
    public void release() {
        getComponent(BillingViewModel.class).getPurchaseResults().unsubscribe(purchaseObserver);
        super.release();
    }

    @Override
    public void initialize() {
        super.initialize();

        activationHelper = new SubscriptionAnalyticsTracker();
        // The tracker must exist before subscribing, since purchase updates log through it.
        observePurchases();

        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        enqueueBillingRefresh();
    }

    public final void observePurchases() {
        purchaseObserver = purchase -> onPurchaseUpdate(purchase);

        getComponent(BillingViewModel.class).getPurchaseResults().subscribe(purchaseObserver);
    }
}

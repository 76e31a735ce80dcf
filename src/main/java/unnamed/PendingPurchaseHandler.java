/*
 * Watches the billing view model's on-screen refresh event and, after a successful refresh, looks
 * for an acknowledged purchase to activate again. registerRefreshListener must be called to
 * subscribe; each event is reset before anything else, and only a response code of 0 leads to the
 * purchase scan. The parent, activity and local component lookups all call the same extension
 * helper as getComponent.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.Purchase;

public class PendingPurchaseHandler implements ComponentHolder2 {

    private void handleRefresh(final EventDispatcher3 billingViewModel, final BillingState state) {
        // The reset happens whatever the response code is, before the scan.
        billingViewModel.resetEvent("BILLING_ON_SCREEN_REFRESH");
        if (state.getResponseCode() == 0) {
            checkUnconsumedPurchases(state);
        }
    }

    public void startPendingActivation(GpSubscriptionActivation fragmentSubscriptionActivation, Purchase purchase) {

        AnalyticsLogger2 analyticsLogger = ((AnalyticsLogger2) getComponent(AnalyticsLogger2.class));
        analyticsLogger.logEvent(AnalyticsEventType.UNCONSUMED_TRANSACTION_FOUND, purchase.getOrderId());
        // Logs the order id, then wraps the purchase in a frontend activation request tagged with
        // a retry reason and hands it to the activation component.
        ActivationRequest2 activationRequest = new ActivationRequest2(ActivationRequest2.ActivationType.FRONTEND_ACTIVATION, purchase,
                "Scheduled Market activation after last failed");
        fragmentSubscriptionActivation.onPurchaseActivated(activationRequest);
    }

    public void registerRefreshListener() {
        final EventDispatcher3 iBillingViewModel =  ((EventDispatcher3) getParentComponent(BillingViewModel.class));

        iBillingViewModel.getEventSource("BILLING_ON_SCREEN_REFRESH").observe(new Listener2<BillingState>() {

            @Override
            public void onEvent(BillingState state) {
                PendingPurchaseHandler.this.handleRefresh(iBillingViewModel, state);
            }
        });

    }


    /**
     * Only the first acknowledged purchase counts: the loop breaks after it whether or not
     * activation starts. Activation runs only when the retry setting is on, no purchase is already
     * pending and isSubscribedWithoutPremium is false. A null purchase list is skipped.
     */
    public void checkUnconsumedPurchases(BillingState state) {

        if (state.getPurchases() != null) {
            for (Purchase purchase : state.getPurchases()) {
                if (purchase.isAcknowledged()) {

                    final CacheStore itemStore = (CacheStore) getComponent(CacheStore.class);
                    boolean isEnabled = itemStore.getItem(ConfigurationKey.MARKET_ACTIVATION_RETRY_ENABLED);
                    GpSubscriptionActivation fragmentSubscriptionActivation = (GpSubscriptionActivation) getActivityComponent(GpSubscriptionActivation.class);

                    if (isEnabled
                                    && !fragmentSubscriptionActivation.hasPendingPurchase()
                                    && !((LicenseInfo4) getComponent(LicenseInfo4.class)).isSubscribedWithoutPremium()) {
                        startPendingActivation(fragmentSubscriptionActivation, purchase);
                    }

                    break;
                }
            }
        }
    }

    public ComponentHolder getComponentScope() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getParentComponent(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    public <T extends ObjectResolver> T getActivityComponent(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    public <T extends ObjectResolver> T getLocalComponent(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }
}

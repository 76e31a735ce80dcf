/*
 * Sends subscription analytics events and keeps two flags in CacheStore so that some events fire
 * only once. syncPurchases reads the billing view model's purchase status and then its active
 * purchases, and compares them with the stored AUTO_RENEWING_SUBS_ACTIVE and
 * MULTIPLE_SUBS_PURCHASED_ERROR flags. logSubscriptionPurchased writes the auto-renew flag that
 * syncPurchases later reads; the other log methods each send one event. Every dependency is
 * resolved through a LegacyExtensionsKt helper.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class SubscriptionAnalyticsTracker implements ComponentHolder2 {
    public void syncPurchases() {
        requireDependency(BillingViewModel.class).getPurchaseStatus().observeForever(new Consumer<Boolean>() {
            @Override
            public void onValue(Boolean bool) {
                // Each observer removes itself inside its own callback, so it reacts to only one
                // value per syncPurchases call.
                SubscriptionAnalyticsTracker.this.requireDependency(BillingViewModel.class).getPurchaseStatus().removeObserver(this);
                if (Boolean.TRUE.equals(bool)) {
                    // Only a true status sets the flag; false or null leaves the stored value
                    // alone, so a cancellation can still be detected below.
                    SubscriptionAnalyticsTracker.this.getDependency(CacheStore.class).setItem(SettingKeys2.AUTO_RENEWING_SUBS_ACTIVE, Boolean.TRUE);
                }
                // Active purchases are read only after the status has arrived, so the flag written
                // above is already stored when the check below reads it.
                SubscriptionAnalyticsTracker.this.requireDependency(BillingViewModel.class).getActivePurchases().observeForever(new Consumer<List<Purchase>>() {
                    @Override
                    public void onValue(List<Purchase> list) {
                        SubscriptionAnalyticsTracker.this.requireDependency(BillingViewModel.class).getActivePurchases().removeObserver(this);
                        // Zero or one active purchase clears the multiple-subscription flag, so a
                        // later count above one is reported again.
                        if (list.size() == 0) {
                            SubscriptionAnalyticsTracker.this.getDependency(CacheStore.class).setItem(SettingKeys2.MULTIPLE_SUBS_PURCHASED_ERROR, Boolean.FALSE);
                        } else if (list.size() == 1) {
                            SubscriptionAnalyticsTracker.this.getDependency(CacheStore.class).setItem(SettingKeys2.MULTIPLE_SUBS_PURCHASED_ERROR, Boolean.FALSE);
                            Purchase purchase = list.get(0);
                            // isAutoRenewing() is the auto-renew flag here, matching
                            // logSubscriptionPurchased; the cancel event fires once, when it goes
                            // from stored true to false.
                            if (!purchase.isAutoRenewing() && ((Boolean) SubscriptionAnalyticsTracker.this.getDependency(CacheStore.class).getItem(SettingKeys2.AUTO_RENEWING_SUBS_ACTIVE)).booleanValue()) {
                                // Elapsed milliseconds since purchase; for example, a timestamp
                                // 3.5 days after purchaseTime gives 302400000 ms, which the
                                // integer division below turns into unsubscribeDay 3.
                                long timestamp = SubscriptionAnalyticsTracker.this.getDependency(LegacyTimestampProvider.class).getTimestamp() - purchase.getPurchaseTime();
                                // A zero or negative elapsed time skips the event, but the flag is
                                // still cleared below, so the cancellation is not reported later.
                                if (timestamp > 0) {
                                    Analytics.newScreenEvent().put("productId", purchase.getSkus().get(0)).put("unsubscribeDay", (int) (timestamp / 86400000)).send(AnalyticsEvent.AUTO_RENEWING_CANCELLED);
                                }
                                SubscriptionAnalyticsTracker.this.getDependency(CacheStore.class).setItem(SettingKeys2.AUTO_RENEWING_SUBS_ACTIVE, Boolean.FALSE);
                            }
                        } else if (!SubscriptionAnalyticsTracker.this.getDependency(CacheStore.class).getItem(SettingKeys2.MULTIPLE_SUBS_PURCHASED_ERROR).booleanValue()) {
                            Analytics.ActionEventBuilder eventBuilder = Analytics.newActionEvent().put("publicId", SubscriptionAnalyticsTracker.this.getDependency(LicenseInfo4.class).getLicense().getPublicId());
                            for (int i = 0; i < list.size(); i++) {
                                // Indexed keys keep each purchase apart; for example, two
                                // purchases give productId0, orderId0, productId1 and orderId1,
                                // and only the first SKU of each purchase is sent.
                                eventBuilder.put("productId" + i, list.get(i).getSkus().get(0)).put("orderId" + i, list.get(i).getOrderId());
                            }
                            eventBuilder.send(AnalyticsEventType.MULTIPLE_SUBS_PURCHASED);
                            SubscriptionAnalyticsTracker.this.getDependency(CacheStore.class).setItem(SettingKeys2.MULTIPLE_SUBS_PURCHASED_ERROR, Boolean.TRUE);
                        }
                    }
                });
            }
        });
    }

    public void logPurchaseState(PurchaseInfo purchaseInfo) {
        // Logs the product id and the name of its product type under this class's logger.
        ActivityLogger.getInstance().forClass(SubscriptionAnalyticsTracker.class).with("productId", purchaseInfo.getProductId()).with("state", purchaseInfo.getProductType().name()).log("${936}");
    }

    public void logSubscriptionPurchased(PurchaseInfo purchaseInfo) {
        DeviceInfo2 deviceInfo = getLazy(DeviceInfo2.class);
        // isAutoRenewing is sent as a string, while productName comes from the lazily resolved
        // device info.
        Analytics.ScreenEventBuilder eventBuilder = Analytics.newScreenEvent().put("productId", purchaseInfo.getCallback().getPurchase().getSkus().get(0)).put("isAutoRenewing", String.valueOf(purchaseInfo.getCallback().getPurchase().isAutoRenewing())).put("productName", deviceInfo.getProductName());
        // upgradedFrom is added only when the purchase info carries a purchase token.
        if (purchaseInfo.getPurchaseToken() != null) {
            eventBuilder.put("upgradedFrom", purchaseInfo.getPurchaseToken());
        }
        eventBuilder.send(AnalyticsEvent.SUBSCRIPTION_PURCHASED);
        // Stores the auto-renew state that syncPurchases compares against to fire
        // AUTO_RENEWING_CANCELLED only on a change from true to false.
        getDependency(CacheStore.class).setItem(SettingKeys2.AUTO_RENEWING_SUBS_ACTIVE, Boolean.valueOf(purchaseInfo.getCallback().getPurchase().isAutoRenewing()));
    }

    public void logPurchaseFromScreen(String str, String str2, String str3, String str4) {
        // The four arguments map in order to productId, purchasedFromScreen, purchaseDestination
        // and purchaseTrigger.
        Analytics.newScreenEvent().put("productId", str).put("purchasedFromScreen", str2).put("purchaseDestination", str3).put("purchaseTrigger", str4).send(AnalyticsEvent.PURCHASE_FROM_SCREEN);
    }

    public void logPurchaseDialogCancelled(String str) {
        Analytics.newScreenEvent().put("productId", str).send(AnalyticsEvent.PURCHASE_DIALOG_CANCELLED);
    }

    /**
     * The accessors below only forward to LegacyExtensionsKt; getDependency and requireDependency
     * resolve through different helpers, getSettingsComponent and getComponent.
     */
    public ComponentHolder getScopeProvider() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getDependency(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T requireDependency(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T getProvider(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T getLazy(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}

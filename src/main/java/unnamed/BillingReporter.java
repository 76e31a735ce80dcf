package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Logs what the billing client answers: failed requests, acknowledged and unverified purchases,
 * and several purchases returned at once.
 */
public final class BillingReporter {

    private BillingReporter() {
    }

    /**
     * Logs a request that did not succeed, with the client's response code and debug message.
     */
    public static void logError(@NonNull String source, @Nullable BillingResult billingResult) {
        Analytics.newActionEvent()
                .put("source", source)
                .put("response_code", billingResult == null ? null : billingResult.getResponseCode())
                .put("detail", billingResult == null ? null : billingResult.getDebugMessage())
                .send(BillingEvent.BILLING_REQUEST_ERROR);
    }

    public static void logAcknowledged(@NonNull Purchase purchase) {
        ActivityLogger.getInstance()
                .forClass(BillingReporter.class)
                .param("skus", purchase.getSkus())
                .param("order_id", purchase.getOrderId())
                .log("Purchase acknowledged");
    }

    /**
     * Logs a purchase whose signature did not verify against the public key; the key itself is not
     * logged, only whether one was set.
     */
    public static void logUnverified(@NonNull String source, @NonNull Purchase purchase, @Nullable String publicKey) {
        Analytics.newActionEvent()
                .put("source", source)
                .put("skus", purchase.getSkus())
                .put("order_id", purchase.getOrderId())
                .put("public_key_set", publicKey != null && !publicKey.isEmpty())
                .put("detail", "Unverified purchase")
                .send(BillingEvent.BILLING_REQUEST_ERROR);
    }

    public static void logMultiplePurchases(@NonNull List<Purchase> purchases) {
        Analytics.ActionEventBuilder event = Analytics.newActionEvent()
                .put("count", purchases.size());
        for (int i = 0; i < purchases.size(); i++) {
            event.put("skus_" + i, purchases.get(i).getSkus());
        }
        event.send(AnalyticsEventType.MULTIPLE_SUBS_PURCHASED);
    }
}

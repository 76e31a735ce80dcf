/*
 * Sends analytics and activity-log events about billing purchases: the activation event records
 * the purchase's first SKU, the order-error log records the order ID and a status in hex, and the
 * check after activation reports a mismatch. The first two methods do nothing for a null purchase.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

public class PurchaseReporter {

    public static void reportActivation(Purchase purchase) {
        if (purchase != null) {
            Analytics.newScreenEvent()
                    .put("productId", purchase.getSkus().get(0))
                    .send(AnalyticsEvent.APP_MARKET_ITEM_ACTIVATION);
        }
    }

    public static void reportOrderError(Purchase purchase, long status) {
        if (purchase != null) {
            // The new Exception is never thrown; it only gives the log entry a stack trace of
            // where this report was made.
            ActivityLogger.create()
                    .withSource(PurchaseReporter.class)
                    .withThrowable(new Exception())
                    .withValue("error", Long.toHexString(status))
                    .withValue("orderId", purchase.getOrderId())
                    .log("${937}");
        }
    }

    public static void reportFishyResult(Purchase purchase, LicenseInfo originalInfo,
                                         ComponentHolder componentHolder) {
        // The check needs both the license from before the purchase and the one provided now; if
        // either is null, nothing is reported.
        LicenseInfo currentInfo = componentHolder.getProvidedViewModel(LicenseInfo4.class).getLicense();

        if (currentInfo != null && originalInfo != null) {
            // True only when the value stored for the PREMIUM plan equals the current license's
            // product code.
            boolean isCurrentPremium = componentHolder.getProvidedViewModel(ComponentHolder3.class)
                    .getComponent(AppSettings2.class).getTimeout(
                            LicensePlan.PREMIUM) == currentInfo.getProductCode();
            boolean isValidSubscription = currentInfo.isValid();
            boolean isSm = isValidSubscription && isCurrentPremium;

            // An event is sent unless the current license is both valid and matches that premium
            // value. A valid license with another product code is therefore still reported.
            if (!isSm) {
                Analytics.newActionEvent()
                        .put("detail", StringUtils.format(
                                "AR:%b O:%s P:%s E:%tD P:%b ID:%s",
                                purchase.isAutoRenewing(), originalInfo.getProductName(), currentInfo.getProductName(),
                                currentInfo.getExpirationTime(), isCurrentPremium, purchase.getOrderId()))
                        .send(AnalyticsEventType.MARKET_ACTIVATION_FISHY_RESULT);
            }
        }
    }

}

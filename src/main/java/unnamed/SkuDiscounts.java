/*
 * Computes the percentage discount of one SKU against a reference SKU, preferring introductory
 * prices. Either SKU being null gives 0.
 */
package unnamed;

import com.android.billingclient.api.SkuDetails;

public class SkuDiscounts {
    public static int computeDiscountPercent(SkuDetails skuDetails, SkuDetails skuDetails2) {
        if (skuDetails == null || skuDetails2 == null) {
            return 0;
        }
        // Example: a reference of 10,000,000 micros and a second SKU of 7,500,000 give (1 - 0.75)
        // * 100 = 25. The cast truncates toward zero.
        return (int) ((1.0f - (getPriceAmount(skuDetails2) / getPriceAmount(skuDetails))) * 100.0f);
    }

    public static float getPriceAmount(SkuDetails skuDetails) {
        float price = skuDetails.getIntroductoryPriceAmountMicros();
        return price > 0.0f ? price : skuDetails.getPriceAmountMicros();
    }
}

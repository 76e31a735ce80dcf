/*
 * Static hooks take a purchase callback, a billing result and a SKU. Since they neither read nor
 * store their arguments, calling them anywhere changes nothing.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

/**
 * Billing logging hooks that do nothing.
 */
public final class BillingStubs {
	public static void logConnection(PurchaseCallback model, String uiElement) {
	}

	public static void logPurchaseFlow(PurchaseCallback model, BillingResult billingResult, String sku) {
	}

	public static void logPurchaseResult(PurchaseCallback model, BillingResult billingResult, String sku) {
	}
}

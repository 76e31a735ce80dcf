/*
 * Carries one purchase outcome: the billing result, the product id and a PurchaseState. It also
 * holds an optional purchase token and an optional PurchaseHolder callback, which only setCallback
 * fills in.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;

public class PurchaseInfo {
    /**
     * The NonNull and Nullable marks are hints for tools; no constructor or setter checks them at
     * run time.
     */
    @NonNull
    public BillingResult billingResult;
    @NonNull
    public String productId;

    @NonNull
    public PurchaseState productType;

    @Nullable
    public PurchaseHolder callback;

    @Nullable
    public String purchaseToken;

    /**
     * Delegates with a null purchase token, which setPurchaseToken can fill in later.
     */
    public PurchaseInfo(@NonNull BillingResult billingResult, String productId, @NonNull PurchaseState productType) {
        this(billingResult, productId, null, productType);
    }

    public PurchaseInfo(@NonNull BillingResult billingResult, String productId, String purchaseToken, @NonNull PurchaseState productType) {
        this.billingResult = billingResult;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.productType = productType;
    }

    @NonNull
    public BillingResult getBillingResult() {
        return billingResult;
    }

    @Nullable
    public PurchaseHolder getCallback() {
        return callback;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    @NonNull
    public PurchaseState getProductType() {
        return productType;
    }

    @Nullable
    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setCallback(@Nullable PurchaseHolder callback) {
        this.callback = callback;
    }

    public void setPurchaseToken(@Nullable String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}

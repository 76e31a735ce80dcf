/*
 * Holds the outcome of one billing query. The BillingResult is given at construction, and the SKU
 * details and purchases are set afterwards through setters. Both lists stay null until they are
 * set.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class BillingState {

    public BillingResult billingResult;
    public List<SkuDetails> skuDetails;
    public List<Purchase> purchases;

    public BillingState(BillingResult result) {
        this.billingResult = result;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    /**
     * Delegates to the stored result, so a BillingState built with a null result throws
     * NullPointerException here.
     */
    public int getResponseCode() {
        return billingResult.getResponseCode();
    }

    public List<Purchase> getPurchases() {
        return purchases;
    }

    public void setSkuDetails(List<SkuDetails> skuDetails) {
        this.skuDetails = skuDetails;
    }

    public void setPurchases(List<Purchase> purchases) {
        this.purchases = purchases;
    }

}

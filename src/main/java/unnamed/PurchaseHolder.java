/*
 * Holds a billing purchase and returns it through getPurchase.
 */
package unnamed;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

public class PurchaseHolder {
    public Purchase purchase;
    public PurchaseHolder(Purchase purchase, SkuDetails skuDetails){
        this.purchase = purchase;
    }

    public Purchase getPurchase() {
        return purchase;
    }
}

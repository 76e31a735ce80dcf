/*
 * Room entity that stores one billing Purchase per row in purchase_table, keyed by purchase id.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.android.billingclient.api.Purchase;

@Entity(tableName = "purchase_table")
public class PurchaseEntity {
    @PrimaryKey
    @NonNull
    public String purchaseId;

    public boolean acknowledged;

    public Purchase purchase;

    public PurchaseEntity(@NonNull Purchase aPurchase) {
        // The key is the purchase's first SKU, so two purchases of the same SKU share a key. A
        // purchase with an empty SKU list throws IndexOutOfBoundsException here.
        this.purchaseId = aPurchase.getSkus().get(0);
        // The acknowledged flag is captured once at construction and not re-read from purchase
        // later.
        this.acknowledged = aPurchase.isAcknowledged();
        this.purchase = aPurchase;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    @NonNull
    public String getPurchaseId() {
        return purchaseId;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}

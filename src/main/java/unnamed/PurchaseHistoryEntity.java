/*
 * Room row for the purchase history table, holding a billing history record keyed by a string.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.android.billingclient.api.PurchaseHistoryRecord;

@Entity(tableName = "history_purchase_table")
public class PurchaseHistoryEntity {
    @NonNull
    @PrimaryKey
    public String purchaseToken;
    public PurchaseHistoryRecord purchaseRecord;

    public PurchaseHistoryEntity(@NonNull PurchaseHistoryRecord purchaseHistoryRecord) {
        // The key is the first SKU of the record, so records with the same first SKU share one
        // key.
        this.purchaseToken = purchaseHistoryRecord.getSkus().get(0);
        this.purchaseRecord = purchaseHistoryRecord;
    }

    public PurchaseHistoryRecord getRecord() {
        return this.purchaseRecord;
    }

    @NonNull
    public String getPurchaseToken() {
        return this.purchaseToken;
    }
}

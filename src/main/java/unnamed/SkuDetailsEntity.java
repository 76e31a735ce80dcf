/*
 * Room entity that caches a billing SKU, keyed by its SKU id. The constructor copies the id,
 * stores the SKU type into details, and keeps the whole SkuDetails object.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.android.billingclient.api.SkuDetails;

@Entity(tableName = "sku_details_table")
public class SkuDetailsEntity {

    @PrimaryKey
    @NonNull
    public String sku;

    public String details;

    public SkuDetails skuDetails;

    public SkuDetailsEntity(@NonNull SkuDetails skuDetails) {
        sku = skuDetails.getSku();
        details = skuDetails.getType();
        this.skuDetails = skuDetails;
    }

    public String getSku() {
        return sku;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public String getDetails() {
        return details;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (SkuDetailsEntity.class != obj.getClass()) {
            return false;
        }

        SkuDetailsEntity other = (SkuDetailsEntity) obj;
        // Equality ignores the stored id and compares only the SkuDetails objects, so two entities
        // whose skuDetails is null are not equal. hashCode requires skuDetails to be non-null.
        return skuDetails != null && skuDetails.equals(other.getSkuDetails());
    }

    @Override
    public int hashCode() {
        return skuDetails.hashCode();
    }
}

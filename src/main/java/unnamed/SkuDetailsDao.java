/*
 * Caches billing SkuDetails in a Room table through an entity wrapper and reads them back as plain
 * lists or LiveData. Null values are filtered out of reads. replaceSkuDetails compares the cached
 * list with a fresh one and, in one transaction, rewrites the rows of one sku type only when the
 * two differ.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Objects;

/**
 * Access to cached SKU details.
 */
@Dao
public abstract class SkuDetailsDao {
    /**
     * With REPLACE, a row that conflicts with an existing one overwrites it instead of making the
     * insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertEntity(SkuDetailsEntity skuDetailsEntity);

    /**
     * Stores @param skuDetails.
     */
    @Transaction
    public void insert(SkuDetails skuDetails) {
        insertEntity(new SkuDetailsEntity(skuDetails));
    }

    @Query("SELECT SKUDETAILS FROM sku_details_table")
    public abstract List<SkuDetails> getAllDetails();

    @Query("SELECT SKUDETAILS FROM sku_details_table")
    public abstract LiveData<List<SkuDetails>> observeAllDetails();

    /**
     * @return Observable stream of the cached sku details.
     */
    public LiveData<List<SkuDetails>> observeSkuDetails() {
        // Nulls are removed from every emitted list before observers receive it.
        return CollectionFilters.filterLiveData(observeAllDetails(), Objects::nonNull);
    }

    @Query("DELETE FROM sku_details_table WHERE skuType = :type")
    public abstract int deleteByType(String type);

    /**
     * Stores @param newDetails if they differ from the previous cached values.
     */
    @Transaction
    public void replaceSkuDetails(String skuType, List<SkuDetails> newDetails) {
        List<SkuDetails> cachedDetails = CollectionFilters.filter(getAllDetails(), Objects::nonNull);
        // List.equals compares order as well as content. For example, the same two details in
        // swapped order still count as different and cause a rewrite.
        if (!cachedDetails.equals(newDetails)) {
            // Only rows of skuType are deleted before the new details are inserted. Because of
            // @Transaction, the delete and the inserts commit together.
            deleteByType(skuType);
            for (SkuDetails details : newDetails) {
                insert(details);
            }
        }
    }
}

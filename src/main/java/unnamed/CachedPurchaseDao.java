package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Access to the cached purchases.
 */
@Dao
public abstract class CachedPurchaseDao {
    /**
     * REPLACE overwrites an existing row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertRecord(PurchaseEntity entity);

    @Query("DELETE FROM purchase_table")
    public abstract int deleteAllPurchases();

    @Query("SELECT PURCHASE FROM purchase_table")
    public abstract List<Purchase> getPurchases();

    @Query("SELECT PURCHASE FROM purchase_table")
    public abstract LiveData<List<Purchase>> observePurchases();

    /**
     * Live list of the cached purchases whose signature verifies against @param publicKey; the
     * others are left out.
     */
    public LiveData<List<Purchase>> getPurchases(String publicKey) {
        return CollectionFilters.filterLiveData(observePurchases(), purchase -> PurchaseVerifier.verifyPurchase(purchase, publicKey));
    }

    /**
     * Stores @param purchase.
     */
    @Transaction
    public void insertPurchase(Purchase purchase) {
        insertRecord(new PurchaseEntity(purchase));
    }

    /**
     * Stores every purchase of @param purchases.
     */
    @Transaction
    public void insertPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            insertPurchase(purchase);
        }
    }
}

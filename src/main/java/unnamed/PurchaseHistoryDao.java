/*
 * Room DAO for stored purchase history records, read from the PURCHASEHISTORYRECORD column of
 * history_purchase_table. Readers get either LiveData filtered of null records or a plain list.
 * replaceHistory compares the stored non-null records with a new list and rewrites the whole table
 * only when they differ, inside one transaction.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

@Dao
public abstract class PurchaseHistoryDao {
    @Query("SELECT PURCHASEHISTORYRECORD FROM history_purchase_table")
    public abstract LiveData<List<PurchaseHistoryRecord>> observeAllRecords();

    /**
     * @return live data of the history list without null records
     */
    public LiveData<List<PurchaseHistoryRecord>> getHistoryLiveData() {
        // The filter is applied to each list emitted by the observed query, so observers never
        // receive null entries.
        return CollectionFilters.filterLiveData(observeAllRecords(), PurchaseHistoryDao::hasRecord);
    }

    @Query("SELECT PURCHASEHISTORYRECORD FROM history_purchase_table")
    public abstract List<PurchaseHistoryRecord> getAllRecords();

    /**
     * In Room, onConflict 1 is REPLACE, so inserting an entity whose key already exists overwrites
     * the stored row.
     */
    @Insert(onConflict = 1)
    public abstract void insertEntity(final PurchaseHistoryEntity purchase);

    @Query("DELETE FROM history_purchase_table")
    public abstract int deleteAllRecords();

    @Transaction
    public void insertRecord(final PurchaseHistoryRecord purchaseHistoryRecord) {
        final PurchaseHistoryEntity purchaseHistoryEntity = new PurchaseHistoryEntity(purchaseHistoryRecord);
        insertEntity(purchaseHistoryEntity);
    }

    @Transaction
    public void replaceHistory(final List<PurchaseHistoryRecord> newHistory) {
        // null records are left out before comparing with the new history
        final List<PurchaseHistoryRecord> currentHistory = CollectionFilters.filter(getAllRecords(), PurchaseHistoryDao::isRecordValid);
        // List.equals depends on order. For example, stored [A, B] compared with new [B, A] counts
        // as a change and triggers a full rewrite.
        if (!currentHistory.equals(newHistory)) {
            // The delete and all the re-inserts run in the same transaction, so they commit
            // together.
            deleteAllRecords();
            for (final PurchaseHistoryRecord purchaseHistory : newHistory) {
                insertRecord(purchaseHistory);
            }
        }
    }

    public static boolean hasRecord(final PurchaseHistoryRecord record) {
        return record != null;
    }

    public static boolean isRecordValid(final PurchaseHistoryRecord record) {
        return record != null;
    }
}

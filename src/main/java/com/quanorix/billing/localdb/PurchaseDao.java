/*
 * Stores billing purchases in the Room table purchase_table and reads them back. Inserts go
 * through an adapter that binds the sku, an acknowledged flag and the purchase as serialized by
 * PurchaseConverters. Deletes use one pooled statement. Reads run a single-column SELECT and turn
 * each string back into a Purchase. observePurchases wraps the same SELECT in LiveData that Room
 * re-runs after purchase_table changes, and insertPurchase and insertPurchases run the superclass
 * logic inside a transaction on the shared database.
 */
package com.quanorix.billing.localdb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.CachedPurchaseDao;
import androidx.room.EntityInsertionAdapter;
import unnamed.PurchaseConverters;
import unnamed.PurchaseEntity;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

public final class PurchaseDao extends CachedPurchaseDao
{
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PurchaseEntity> purchaseInsertionAdapter;
    /**
     * Pooled statement: each user must acquire it and release it afterwards, as deleteAllPurchases
     * does in its finally block.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    class PurchaseInsertionAdapter extends EntityInsertionAdapter<PurchaseEntity>
    {
        PurchaseInsertionAdapter(RoomDatabase database)
        {
            super(database);
        }

        @Override
        public String createQuery()
        {
            // OR REPLACE deletes a row that clashes on a unique or primary key and inserts the new
            // one, so saving the same key twice updates it instead of throwing.
            return "INSERT OR REPLACE INTO `purchase_table` (`sku`,`acknowledged`,`purchase`) VALUES (?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, PurchaseEntity entity) {
            // Placeholder indices start at 1 and follow the column order of createQuery: sku,
            // acknowledged, purchase.
            if (entity.getSku() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, entity.getSku());
            }
            // SQLite has no boolean type, so the flag is stored as 1 or 0.
            statement.bindLong(2, entity.isAcknowledged() ? 1 : 0);
            // A null string from the converter is written as SQL NULL.
            String fromPurchase = PurchaseConverters.fromPurchase(entity.getPurchase());
            if (fromPurchase == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, fromPurchase);
            }
        }
    }

    class DeleteAllPurchasesStatement extends SharedSQLiteStatement
    {
        DeleteAllPurchasesStatement(RoomDatabase database)
        {
            super(database);
        }

        @Override
        public String createQuery()
        {
            return "DELETE FROM purchase_table";
        }
    }

    public PurchaseDao(RoomDatabase database) {
        this.database = database;
        this.purchaseInsertionAdapter = new PurchaseInsertionAdapter(database);
        this.deleteAllStatement = new DeleteAllPurchasesStatement(database);
    }

    public static List<Class<?>> getRequiredConverters() {
        // No Room type converters are declared; Purchase values are converted by explicit
        // PurchaseConverters calls.
        return Collections.emptyList();
    }

    @Override
    public void insertRecord(PurchaseEntity entity) {
        // Room throws here when called on the main thread, unless the database allows main-thread
        // queries.
        this.database.assertNotMainThread();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        this.database.beginTransaction();
        try {
            this.purchaseInsertionAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteAllPurchases() {
        this.database.assertNotMainThread();
        // Released in finally, so the pooled statement is returned for reuse even when the delete
        // fails.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Rows deleted, 0 for an empty table.
            int result = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public List<Purchase> getPurchases() {
        // Zero bind arguments; the query comes from Room's pool and goes back in finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT PURCHASE FROM purchase_table", 0);
        this.database.assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            List<Purchase> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is the only column; a NULL cell reaches the converter as null.
                arrayList.add(PurchaseConverters.toPurchase(cursor.isNull(0) ? null : cursor.getString(0)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<List<Purchase>> observePurchases() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT PURCHASE FROM purchase_table", 0);
        // While the LiveData has active observers, Room runs the Callable in the background and
        // runs it again after each write to purchase_table; false means it runs outside a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"purchase_table"}, false, new Callable<List<Purchase>>() {
            @Override
            public List<Purchase> call() throws Exception {
                // The query serves every re-run, so only the cursor is closed here.
                Cursor cursor = androidx.room.util.DBUtil.query(PurchaseDao.this.database, query, false, null);
                try {
                    List<Purchase> arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(PurchaseConverters.toPurchase(cursor.isNull(0) ? null : cursor.getString(0)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query returns to Room's pool only once the Callable is garbage-collected.
                query.release();
            }
        });
    }

    @Override
    public void insertPurchase(Purchase purchase) {
        // All writes made by the superclass method commit together, or they are all rolled back if
        // it throws.
        this.database.beginTransaction();
        try {
            super.insertPurchase(purchase);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertPurchases(List<Purchase> list) {
        this.database.beginTransaction();
        try {
            super.insertPurchases(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}

/*
 * Stores and reads Google Play SKU details in the Room table `sku_details_table`, with each
 * `SkuDetails` kept as a string produced by `PurchaseConverters` and turned back into an object on
 * read. The constructor builds one insertion adapter and one shared delete statement over the same
 * `RoomDatabase`, and every method goes through that database. Writes run inside a transaction,
 * and reads return either a one-off list or a `LiveData` that re-queries whenever the table
 * changes. `insert` and `replaceSkuDetails` wrap the superclass versions in one transaction, so
 * the database work they do commits or rolls back together.
 */
package com.quanorix.billing.localdb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import unnamed.PurchaseConverters;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import unnamed.SkuDetailsEntity;
import androidx.room.RoomSQLiteQuery;

public final class SkuDetailsDao extends unnamed.SkuDetailsDao
{
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SkuDetailsEntity> skuDetailsInsertionAdapter;
    public final SharedSQLiteStatement deleteBySkuTypeStatement;

    class SkuDetailsInsertionAdapter extends EntityInsertionAdapter<SkuDetailsEntity>
    {
        SkuDetailsInsertionAdapter(RoomDatabase database)
        {
            super(database);
        }

        @Override
        public String createQuery()
        {
            // With OR REPLACE, a row that clashes with an existing unique or primary key replaces
            // that row instead of failing the insert.
            return "INSERT OR REPLACE INTO `sku_details_table` (`sku`,`skuType`,`skuDetails`) VALUES (?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, SkuDetailsEntity skuDetailsEntity) {
            if (skuDetailsEntity.getSku() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, skuDetailsEntity.getSku());
            }
            if (skuDetailsEntity.getDetails() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, skuDetailsEntity.getDetails());
            }
            // The object is serialized before binding, and a null string from the converter is
            // stored as SQL NULL rather than throwing.
            String fromSkuDetails = PurchaseConverters.fromSkuDetails(skuDetailsEntity.getSkuDetails());
            if (fromSkuDetails == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, fromSkuDetails);
            }
        }
    }

    class DeleteBySkuTypeStatement extends SharedSQLiteStatement
    {
        DeleteBySkuTypeStatement(RoomDatabase database)
        {
            super(database);
        }

        @Override
        public String createQuery()
        {
            return "DELETE FROM sku_details_table WHERE skuType = ?";
        }
    }

    /**
     * The adapter and the shared statement are built once here and reused by every call.
     */
    public SkuDetailsDao(RoomDatabase database) {
        this.database = database;
        this.skuDetailsInsertionAdapter = new SkuDetailsInsertionAdapter(database);
        this.deleteBySkuTypeStatement = new DeleteBySkuTypeStatement(database);
    }

    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public void insertEntity(SkuDetailsEntity skuDetailsEntity) {
        // Throws if called on the main thread, so callers must use a background thread.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.skuDetailsInsertionAdapter.insert(skuDetailsEntity);
            // Marking success before `endTransaction` commits the row; if `insert` throws, this is
            // skipped and the insert is rolled back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteByType(String str) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteBySkuTypeStatement.acquire();
        // A null type binds NULL, and since `skuType = NULL` is never true in SQL, the call then
        // deletes nothing and returns 0.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        this.database.beginTransaction();
        try {
            // Returns the number of rows deleted, for example 0 when no row has that type.
            int result = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
            // Released only after the transaction ends, so the pooled statement can be reused by
            // the next delete.
            this.deleteBySkuTypeStatement.release(statement);
        }
    }

    @Override
    public List<SkuDetails> getAllDetails() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SKUDETAILS FROM sku_details_table", 0);
        this.database.assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            // The list is presized to the row count, and an empty table yields an empty list, not
            // null.
            List<SkuDetails> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(PurchaseConverters.toSkuDetails(cursor.isNull(0) ? null : cursor.getString(0)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // The pooled query must be released after the cursor closes; leaking it would keep it
            // out of the pool.
            query.release();
        }
    }

    @Override
    public LiveData<List<SkuDetails>> observeAllDetails() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SKUDETAILS FROM sku_details_table", 0);
        // The callable reruns on Room's query executor each time `sku_details_table` is
        // invalidated, which is why there is no main-thread check here.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"sku_details_table"}, false, new Callable<List<SkuDetails>>() {
            @Override
            public List<SkuDetails> call() throws Exception {
                Cursor cursor = androidx.room.util.DBUtil.query(SkuDetailsDao.this.database, query, false, null);
                try {
                    List<SkuDetails> arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(PurchaseConverters.toSkuDetails(cursor.isNull(0) ? null : cursor.getString(0)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query is shared by every rerun of `call`, so it is released only when the
                // callable itself is finalized, not after each query.
                query.release();
            }
        });
    }

    @Override
    public void insert(SkuDetails skuDetails) {
        this.database.beginTransaction();
        try {
            // Any work the superclass method does on this database joins this transaction rather
            // than committing separately.
            super.insert(skuDetails);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void replaceSkuDetails(String str, List<SkuDetails> list) {
        this.database.beginTransaction();
        try {
            // Any deletes and inserts the superclass makes for this type commit together, so
            // observers never see a half-replaced table.
            super.replaceSkuDetails(str, list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}

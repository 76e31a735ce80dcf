/*
 * Stores and reads purchase history in the `history_purchase_table` SQLite table through Room,
 * turning each PurchaseHistoryRecord into a text column with PurchaseConverters and back. The
 * constructor prepares two reusable statements on the given database: an insert-or-replace keyed
 * on the first column and a delete of every row. Direct writes run in a transaction that commits
 * only if the statement completes. Reads select the single record column, either once or, through
 * the database's invalidation tracker, again each time the table changes. insertRecord and
 * replaceHistory wrap the base class's versions in one transaction so their writes commit or roll
 * back together.
 */
package com.quanorix.billing.localdb;

import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import unnamed.PurchaseConverters;
import unnamed.PurchaseHistoryDao;
import unnamed.PurchaseHistoryEntity;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class HistoryPurchaseDao extends PurchaseHistoryDao
{
    public final RoomDatabase database;

    /**
     * Compiled once and reused for every insert; INSERT OR REPLACE means a second row with the
     * same `sku` key overwrites the first instead of adding a duplicate.
     */
    public final EntityInsertionAdapter<PurchaseHistoryEntity> insertAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public HistoryPurchaseDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<PurchaseHistoryEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `history_purchase_table` (`sku`,`purchaseHistoryRecord`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PurchaseHistoryEntity purchaseHistoryEntity)
            {
                // Placeholder 1, the `sku` primary key column, takes the entity's purchase token;
                // a null token is bound as SQL NULL rather than passed to bindString.
                if (purchaseHistoryEntity.getPurchaseToken() == null)
                {
                    statement.bindNull(1);
                }
                else
                {
                    statement.bindString(1, purchaseHistoryEntity.getPurchaseToken());
                }

                final String _tmp;
                // The record is turned into text for placeholder 2; if the converter yields null,
                // the column is stored as NULL.
                _tmp = PurchaseConverters.fromPurchaseHistoryRecord(purchaseHistoryEntity.getPurchaseRecord());
                if (_tmp == null)
                {
                    statement.bindNull(2);
                }
                else
                {
                    statement.bindString(2, _tmp);
                }
            }
        };

        // One shared statement for clearing the table, acquired and released on each
        // deleteAllRecords call.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM history_purchase_table";
            }
        };
    }

    /**
     * Reports no required type converters; LocalBillingDatabase_Impl puts this empty list into its
     * converter map for PurchaseHistoryDao.
     */
    public static List<Class<?>> getDependencies()
    {
        return Collections.emptyList();
    }

    @Override
    public void insertEntity(PurchaseHistoryEntity purchase)
    {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful() is skipped and endTransaction() still runs in finally.
            insertAdapter.insert(purchase);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int deleteAllRecords()
    {
        database.assertNotSuspendingTransaction();
        // The statement is taken from the shared pool before the transaction opens, so the finally
        // block always has one to hand back.
        SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            // The result is the number of rows removed, e.g. 3 stored records give 3, and an empty
            // table gives 0.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            // The statement is released even if counting throws, and only after endTransaction() has run.
            deleteAdapter.release(_stmt);
        }
    }

    @Override
    public List<PurchaseHistoryRecord> getAllRecords()
    {
        // Only the record column is selected, so cursor column 0 is always that text.
        final String _sql = "SELECT PURCHASEHISTORYRECORD FROM history_purchase_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try
        {
            // The list is presized to the row count; an empty table returns an empty list, never
            // null.
            final List<PurchaseHistoryRecord> _result = new ArrayList<PurchaseHistoryRecord>(_cursor.getCount());
            while (_cursor.moveToNext())
            {
                final PurchaseHistoryRecord _item;
                final String _tmp;
                // A NULL column is passed on as null, so the list holds whatever the converter
                // returns for null at that position.
                if (_cursor.isNull(0))
                {
                    _tmp = null;
                }
                else
                {
                    _tmp = _cursor.getString(0);
                }
                _item = PurchaseConverters.toPurchaseHistoryRecord(_tmp);
                _result.add(_item);
            }
            return _result;
        }
        finally
        {
            _cursor.close();
            // The query object goes back to Room's pool only after the cursor is closed.
            _statement.release();
        }
    }

    @Override
    public LiveData<List<PurchaseHistoryRecord>> observeAllRecords()
    {
        final String _sql = "SELECT PURCHASEHISTORYRECORD FROM history_purchase_table";
        // Acquired once here and reused by every rerun of the query below, so it is released only
        // in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The tracker watches `history_purchase_table`; any insert, replace or delete through this
        // database triggers call() again and emits the fresh list to observers.
        return database.getInvalidationTracker().createLiveData(new String[] {"history_purchase_table"}, false, new Callable<List<PurchaseHistoryRecord>>() {
            @Override
            public List<PurchaseHistoryRecord> call() throws Exception
            {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try
                {
                    final List<PurchaseHistoryRecord> _result = new ArrayList<PurchaseHistoryRecord>(_cursor.getCount());
                    while (_cursor.moveToNext())
                    {
                        final PurchaseHistoryRecord _item;
                        final String _tmp;
                        if (_cursor.isNull(0))
                        {
                            _tmp = null;
                        }
                        else
                        {
                            _tmp = _cursor.getString(0);
                        }
                        _item = PurchaseConverters.toPurchaseHistoryRecord(_tmp);
                        _result.add(_item);
                    }
                    return _result;
                }
                finally
                {
                    _cursor.close();
                }
            }

            // Releases the shared query object when the callable itself is collected, since it
            // must outlive each individual run.
            @Override
            public void finalize()
            {
                _statement.release();
            }
        });
    }

    @Override
    public void insertRecord(PurchaseHistoryRecord purchase)
    {
        // The base method's writes all fall inside this transaction, so a failure partway through
        // leaves the table as it was.
        database.beginTransaction();
        try {
            super.insertRecord(purchase);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void replaceHistory(List<PurchaseHistoryRecord> purchases)
    {
        // Same transaction wrapping as insertRecord, so the old history and the new list are never
        // seen half replaced.
        database.beginTransaction();
        try {
            super.replaceHistory(purchases);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}

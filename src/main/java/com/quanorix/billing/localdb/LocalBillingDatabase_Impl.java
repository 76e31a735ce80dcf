/*
 * Builds and opens a local SQLite store through Room with three tables, each keyed by a text `sku`
 * column: SKU details, purchases with an acknowledged flag, and purchase history records.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema at version 1, and invokes any registered callbacks at each step. The invalidation tracker
 * is initialised on open so that observers of the three tables are notified of writes. The DAO
 * getters lazily build one instance each, sharing this database object, and clearAllTables empties
 * every table in a single transaction before compacting the file.
 */
package com.quanorix.billing.localdb;


import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CachedPurchaseDao;
import unnamed.PurchaseHistoryDao;
import unnamed.SkuDetailsDao;

public final class LocalBillingDatabase_Impl extends LocalBillingDatabase
{
    /**
     * Each DAO field is volatile so that the unlocked first read in its getter sees a fully
     * constructed instance published by another thread.
     */
    public volatile SkuDetailsDao _skuDetailsDao;

    public volatile CachedPurchaseDao _purchaseDao;

    public volatile PurchaseHistoryDao _historyPurchaseDao;

    /**
     * Deletes all rows from the three tables; the tables themselves and the room_master_table row
     * stay in place.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes run in one transaction, so a failure in any of them rolls back the
            // others when endTransaction runs in the finally block.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sku_details_table`");
            _db.execSQL("DELETE FROM `purchase_table`");
            _db.execSQL("DELETE FROM `history_purchase_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoints the write-ahead log into the main file first, so that the VACUUM below
            // works on the emptied data rather than leaving it in the log.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still
            // holds an outer transaction; the rows are deleted either way, and only the compaction
            // is lost.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * No shadow tables or views exist, so both maps are empty, and the tracker watches only the
     * three named tables.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker()
    {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sku_details_table","purchase_table","history_purchase_table");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
    {
        // The 1 passed here is the schema version; a stored database with another version goes
        // through migration, or through dropAllTables when migration is destructive.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _connection) {
                // All three tables use `sku` as the primary key, so a second row for the same SKU
                // replaces or conflicts with the first rather than adding another; only
                // `acknowledged` is a NOT NULL INTEGER besides the key.
                _connection.execSQL("CREATE TABLE IF NOT EXISTS `sku_details_table` (`sku` TEXT NOT NULL, `skuType` TEXT, `skuDetails` TEXT, PRIMARY KEY(`sku`))");
                _connection.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`sku` TEXT NOT NULL, `acknowledged` INTEGER NOT NULL, `purchase` TEXT, PRIMARY KEY(`sku`))");
                _connection.execSQL("CREATE TABLE IF NOT EXISTS `history_purchase_table` (`sku` TEXT NOT NULL, `purchaseHistoryRecord` TEXT, PRIMARY KEY(`sku`))");
                _connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The string written here is the same identity hash passed to RoomOpenHelper
                // below, which compares it with the stored row on open to detect a schema that
                // differs without a version change; INSERT OR REPLACE keeps a single row at that
                // id.
                _connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf825459542572031c2522eb25a24cd0')");
            }

            // Drops only the three data tables; room_master_table survives and is overwritten when
            // createAllTables runs again. Each registered callback is then told that a destructive
            // migration happened, in list order.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _connection) {
                _connection.execSQL("DROP TABLE IF EXISTS `sku_details_table`");
                _connection.execSQL("DROP TABLE IF EXISTS `purchase_table`");
                _connection.execSQL("DROP TABLE IF EXISTS `history_purchase_table`");
                if (LocalBillingDatabase_Impl.this.mCallbacks != null) {
                    final int _size = LocalBillingDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        LocalBillingDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_connection);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _connection) {
                if (LocalBillingDatabase_Impl.this.mCallbacks != null) {
                    final int _size = LocalBillingDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        LocalBillingDatabase_Impl.this.mCallbacks.get(_i).onCreate(_connection);
                    }
                }
            }

            // The connection is stored and the invalidation tracker is initialised before the
            // registered onOpen callbacks run, so any query or observer they set up works against
            // a ready tracker.
            @Override
            public void onOpen(SupportSQLiteDatabase _connection) {
                LocalBillingDatabase_Impl.this.mDatabase = _connection;
                LocalBillingDatabase_Impl.this.internalInitInvalidationTracker(_connection);
                if (LocalBillingDatabase_Impl.this.mCallbacks != null) {
                    final int _size = LocalBillingDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        LocalBillingDatabase_Impl.this.mCallbacks.get(_i).onOpen(_connection);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _connection) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _connection) {
                // Removes any full-text-search sync triggers before migration steps change the
                // tables.
                DBUtil.dropFtsSyncTriggers(_connection);
            }

            // Builds the expected description of each table and compares it with what
            // TableInfo.read finds on the connection, stopping at the first table that differs. A
            // false result carries both descriptions in its message, and Room refuses to open the
            // database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _connection) {
                final HashMap<String, TableInfo.Column> _columnsSkuDetailsTable = new HashMap<String, TableInfo.Column>(3);
                // The arguments are column name, declared type, NOT NULL, position in the primary
                // key (1 for the key, 0 for others) and default value; for example, `skuType` is
                // nullable and outside the key.
                _columnsSkuDetailsTable.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                _columnsSkuDetailsTable.put("skuType", new TableInfo.Column("skuType", "TEXT", false, 0, null, 1));
                _columnsSkuDetailsTable.put("skuDetails", new TableInfo.Column("skuDetails", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSkuDetailsTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSkuDetailsTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSkuDetailsTable = new TableInfo("sku_details_table", _columnsSkuDetailsTable, _foreignKeysSkuDetailsTable, _indicesSkuDetailsTable);
                final TableInfo _existingSkuDetailsTable = TableInfo.read(_connection, "sku_details_table");
                if (! _infoSkuDetailsTable.equals(_existingSkuDetailsTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "sku_details_table(com.quanorix.billing.localdb.CachedSkuDetails).\n"
                            + " Expected:\n" + _infoSkuDetailsTable + "\n"
                            + " Found:\n" + _existingSkuDetailsTable);
                }
                final HashMap<String, TableInfo.Column> _columnsPurchaseTable = new HashMap<String, TableInfo.Column>(3);
                _columnsPurchaseTable.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                // `acknowledged` must be NOT NULL here because the CREATE statement declares it
                // so; if the two disagree, validation fails even on a freshly created table.
                _columnsPurchaseTable.put("acknowledged", new TableInfo.Column("acknowledged", "INTEGER", true, 0, null, 1));
                _columnsPurchaseTable.put("purchase", new TableInfo.Column("purchase", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPurchaseTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPurchaseTable = new TableInfo("purchase_table", _columnsPurchaseTable, _foreignKeysPurchaseTable, _indicesPurchaseTable);
                final TableInfo _existingPurchaseTable = TableInfo.read(_connection, "purchase_table");
                if (! _infoPurchaseTable.equals(_existingPurchaseTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "purchase_table(com.quanorix.billing.localdb.CachedPurchase).\n"
                            + " Expected:\n" + _infoPurchaseTable + "\n"
                            + " Found:\n" + _existingPurchaseTable);
                }
                final HashMap<String, TableInfo.Column> _columnsHistoryPurchaseTable = new HashMap<String, TableInfo.Column>(2);
                _columnsHistoryPurchaseTable.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                _columnsHistoryPurchaseTable.put("purchaseHistoryRecord", new TableInfo.Column("purchaseHistoryRecord", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryPurchaseTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistoryPurchaseTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistoryPurchaseTable = new TableInfo("history_purchase_table", _columnsHistoryPurchaseTable, _foreignKeysHistoryPurchaseTable, _indicesHistoryPurchaseTable);
                final TableInfo _existingHistoryPurchaseTable = TableInfo.read(_connection, "history_purchase_table");
                if (! _infoHistoryPurchaseTable.equals(_existingHistoryPurchaseTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "history_purchase_table(com.quanorix.billing.localdb.CachedHistoryPurchase).\n"
                            + " Expected:\n" + _infoHistoryPurchaseTable + "\n"
                            + " Found:\n" + _existingHistoryPurchaseTable);
                }
                // Reached only when all three tables match their expected column sets and have no
                // foreign keys or indices.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "bf825459542572031c2522eb25a24cd0", "923d0a12a946e4bea733b3ccfcfc3d48");
        // The Room configuration supplies the context and file name; a null name gives an
        // in-memory database under the SupportSQLiteOpenHelper contract. The RoomOpenHelper
        // becomes the open callback, so the delegate above runs whenever the file is created,
        // upgraded or opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Maps each DAO type to the type converters its implementation reports through
     * getDependencies, so Room can check that every required converter was supplied. The keys are
     * the interfaces from the `unnamed` package, and the values come from the concrete classes
     * that the getters below construct.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SkuDetailsDao.class, com.quanorix.billing.localdb.SkuDetailsDao.getDependencies());
        _typeConvertersMap.put(CachedPurchaseDao.class, PurchaseDao.getDependencies());
        _typeConvertersMap.put(PurchaseHistoryDao.class, HistoryPurchaseDao.getDependencies());
        return _typeConvertersMap;
    }

    /**
     * Double-checked locking. The fast path returns an existing instance without taking the lock,
     * and the check is repeated inside `synchronized(this)` so that two threads racing past the
     * first check still create only one instance.
     */
    @Override
    public SkuDetailsDao getSkuDetailsDao() {
        if (_skuDetailsDao != null) {
            return _skuDetailsDao;
        } else {
            synchronized(this) {
                if(_skuDetailsDao == null) {
                    _skuDetailsDao = new com.quanorix.billing.localdb.SkuDetailsDao(this);
                }
                return _skuDetailsDao;
            }
        }
    }

    /**
     * Same lazy pattern; the instance is a PurchaseDao bound to this database and returned as its
     * CachedPurchaseDao interface.
     */
    @Override
    public CachedPurchaseDao getPurchaseDao() {
        if (_purchaseDao != null) {
            return _purchaseDao;
        } else {
            synchronized(this) {
                if(_purchaseDao == null) {
                    _purchaseDao = new PurchaseDao(this);
                }
                return _purchaseDao;
            }
        }
    }

    /**
     * Same lazy pattern, creating at most one HistoryPurchaseDao per database object.
     */
    @Override
    public PurchaseHistoryDao getHistoryPurchaseDao() {
        if (_historyPurchaseDao != null) {
            return _historyPurchaseDao;
        } else {
            synchronized(this) {
                if(_historyPurchaseDao == null) {
                    _historyPurchaseDao = new HistoryPurchaseDao(this);
                }
                return _historyPurchaseDao;
            }
        }
    }
}

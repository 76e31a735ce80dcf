/*
 * Supplies the concrete Room database for its single NetworkSnapshot table. createOpenHelper wraps
 * a RoomOpenHelper delegate that creates, drops, opens and validates the schema, then passes it to
 * the configured SQLite helper factory. On open, the delegate stores the database handle and
 * initialises the invalidation tracker, which watches only NetworkSnapshot. It then forwards
 * lifecycle events to any registered RoomDatabase callbacks. clearAllTables empties the table
 * inside a transaction and then compacts the file. networkSnapshotDao lazily builds one shared DAO
 * using double-checked locking on the volatile daoInstance field.
 */
package com.quanorix.ems.connectedhome.networksnapshots.core.db;


import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.NetworkSnapshotDao;
import unnamed.NetworkSnapshotDaoImpl;

// Database implementation
public final class NetworkSnapshotDatabase_Impl extends NetworkSnapshotDatabase {
    // Volatile field, because it may be accessed from multiple threads
    public volatile NetworkSnapshotDao daoInstance;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The delegate is versioned 1, matching the @Database version. The first hash passed below
        // is the same string that createAllTables writes into room_master_table.
        final RoomOpenHelper _openDelegate = new RoomOpenHelper(configuration,
            new RoomOpenHelper.Delegate(1) {
                @Override
                public void createAllTables(final SupportSQLiteDatabase db) {
                    // networkId is the sole primary key and, like publicNetwork and timestamp, is
                    // NOT NULL, while the TEXT columns accept null. onValidateSchema checks this
                    // exact shape, so any change here must be mirrored there.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkSnapshot` (`networkId` INTEGER NOT NULL, `fingerprint` TEXT, `networkName` TEXT, `routerMacAddress` TEXT, `publicNetwork` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `rawSnapshot` TEXT, PRIMARY KEY(`networkId`))");
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at a single
                    // identity row even if creation runs again.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9338390b16cd5e2fca49f125828ccb5')");
                }

                @Override
                public void dropAllTables(final SupportSQLiteDatabase db) {
                    // Only NetworkSnapshot is dropped here. Callbacks are then told a destructive
                    // migration happened, in the order they appear in the list.
                    db.execSQL("DROP TABLE IF EXISTS `NetworkSnapshot`");
                    // The null check skips notification entirely when no callback list is set.
                    if (NetworkSnapshotDatabase_Impl.this.mCallbacks != null) {
                        for (int i = 0, size = NetworkSnapshotDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                            ((RoomDatabase.Callback) NetworkSnapshotDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                        }
                    }
                }

                @Override
                public void onCreate(final SupportSQLiteDatabase db) {
                    if (NetworkSnapshotDatabase_Impl.this.mCallbacks != null) {
                        for (int i = 0, size = NetworkSnapshotDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                            ((RoomDatabase.Callback) NetworkSnapshotDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                        }
                    }
                }

                @Override
                public void onOpen(final SupportSQLiteDatabase db) {
                    // Storing the handle first means mDatabase is already set when the tracker
                    // initialises and when the onOpen callbacks run.
                    NetworkSnapshotDatabase_Impl.this.mDatabase = db;
                    NetworkSnapshotDatabase_Impl.this.internalInitInvalidationTracker(db);
                    if (NetworkSnapshotDatabase_Impl.this.mCallbacks != null) {
                        for (int i = 0, size = NetworkSnapshotDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                            ((RoomDatabase.Callback) NetworkSnapshotDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                        }
                    }
                }

                @Override
                public void onPreMigrate(final SupportSQLiteDatabase db) {
                    // This schema declares no FTS tables (the shadow-table map below is empty), so
                    // this is only the library's standard pre-migration step.
                    DBUtil.dropFtsSyncTriggers(db);
                }

                @Override
                public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                    // Each column's nullability and primary-key position must equal what
                    // TableInfo.read finds on disk; networkId is key position 1, all others 0.
                    final HashMap<String, TableInfo.Column> _columnsNetworkSnapshot = new HashMap<String, TableInfo.Column>(7);
                    // Arguments are column name, type affinity, not-null flag, primary-key
                    // position and default value, where null means no declared default.
                    _columnsNetworkSnapshot.put("networkId", new TableInfo.Column("networkId", "INTEGER", true, 1, null, 1));
                    _columnsNetworkSnapshot.put("fingerprint", new TableInfo.Column("fingerprint", "TEXT", false, 0, null, 1));
                    _columnsNetworkSnapshot.put("networkName", new TableInfo.Column("networkName", "TEXT", false, 0, null, 1));
                    _columnsNetworkSnapshot.put("routerMacAddress", new TableInfo.Column("routerMacAddress", "TEXT", false, 0, null, 1));
                    _columnsNetworkSnapshot.put("publicNetwork", new TableInfo.Column("publicNetwork", "INTEGER", true, 0, null, 1));
                    _columnsNetworkSnapshot.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                    _columnsNetworkSnapshot.put("rawSnapshot", new TableInfo.Column("rawSnapshot", "TEXT", false, 0, null, 1));
                    final HashSet<TableInfo.ForeignKey> _foreignKeysNetworkSnapshot = new HashSet<TableInfo.ForeignKey>(0);
                    final HashSet<TableInfo.Index> _indicesNetworkSnapshot = new HashSet<TableInfo.Index>(0);
                    final TableInfo _infoNetworkSnapshot = new TableInfo("NetworkSnapshot", _columnsNetworkSnapshot, _foreignKeysNetworkSnapshot, _indicesNetworkSnapshot);
                    // Reads the live table's columns, foreign keys and indices from the opened
                    // file, so any drift from the layout declared above is detected here.
                    final TableInfo _existingNetworkSnapshot = TableInfo.read(db, "NetworkSnapshot");
                    // On mismatch the result is marked invalid and carries both the expected and
                    // the found table descriptions for the error report.
                    if (!_infoNetworkSnapshot.equals(_existingNetworkSnapshot)) {
                        return new RoomOpenHelper.ValidationResult(false, "NetworkSnapshot(com.quanorix.ems.connectedhome.networksnapshots.core.db.NetworkSnapshot).\n"
                                + " Expected:\n" + _infoNetworkSnapshot + "\n"
                                + " Found:\n" + _existingNetworkSnapshot);
                    }
                    return new RoomOpenHelper.ValidationResult(true, null);
                }

                @Override
                public void onPostMigrate(final SupportSQLiteDatabase db) {
                }
            }, "f9338390b16cd5e2fca49f125828ccb5", "6247b79a1629a985e1e75bb2fb573a27");
        // The helper reuses the builder's context and file name. In the standard SQLite helper, a
        // null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openDelegate)
            .build();
        // Which SQLite implementation backs the helper is decided by the factory in the
        // configuration, not here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(helperConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Clearing does blocking disk work, so calls from the main thread are refused.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through the RoomDatabase methods rather than _db directly,
            // which lets Room's invalidation tracker observe the deletion.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `NetworkSnapshot`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if the delete throws, so the transaction is never left
            // open; the checkpoint and VACUUM steps after it also run on failure.
            super.endTransaction();
            // A full WAL checkpoint copies logged pages back into the main file. The returned
            // cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no shadow tables and no views.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        final InvalidationTracker _hh = new InvalidationTracker(this, _shadowTablesMap, _viewTables,
            "NetworkSnapshot");
        return _hh;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Converter requirements are keyed by the DAO interface and taken from the DAO
        // implementation.
        _typeConvertersMap.put(NetworkSnapshotDao.class, NetworkSnapshotDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public NetworkSnapshotDao networkSnapshotDao() {
        // Lock-free fast path; because the field is volatile, a DAO assigned by another thread is
        // seen here.
        if (daoInstance != null) {
            return daoInstance;
        }
        synchronized (this) {
            // The field is re-checked under the lock, so two threads that both pass the first
            // check still create only one DAO.
            if (daoInstance == null) {
                daoInstance = new NetworkSnapshotDaoImpl(this);
            }
            return daoInstance;
        }
    }
}

package com.quanorix.ems.connectedhome.networksnapshots.core.db;

import androidx.room.h;
import androidx.room.o;
import androidx.room.p;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DbOpenHelper;
import unnamed.NetworkSnapshotDao;
import unnamed.NetworkSnapshotDaoImpl;
import unnamed.RoomCursorUtils;
import unnamed.SupportSQLiteDb;
import unnamed.TableSchema;

// Database implementation
public final class NetworkSnapshotDatabase_Impl extends NetworkSnapshotDatabase {
    // Volatile field, because it may be accessed from multiple threads
    public volatile NetworkSnapshotDao daoInstance;

    @Override
    public DbOpenHelper h(final androidx.room.c configuration) {
        final p _openDelegate = new p(configuration,
            new p.a(1) {
                @Override
                public void a(final SupportSQLiteDb db) {
                    // networkId is the primary key, so a second snapshot with the same id replaces
                    // the row only if the DAO inserts with replace.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkSnapshot` (`networkId` INTEGER NOT NULL, `fingerprint` TEXT, `networkName` TEXT, `routerMacAddress` TEXT, `publicNetwork` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `rawSnapshot` TEXT, PRIMARY KEY(`networkId`))");
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    // The identity hash must match the one passed to the delegate below, or the
                    // open check reports a schema mismatch.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9338390b16cd5e2fca49f125828ccb5')");
                }

                @Override
                public void b(final SupportSQLiteDb db) {
                    // Drops the table on destructive migration, then lets registered callbacks
                    // react to the reset.
                    db.execSQL("DROP TABLE IF EXISTS `NetworkSnapshot`");
                    // The callback list may be null when no callbacks were registered, so every
                    // loop guards it first.
                    if (NetworkSnapshotDatabase_Impl.this.h != null) {
                        for (int i = 0, size = NetworkSnapshotDatabase_Impl.this.h.size(); i < size; i++) {
                            ((o.b) NetworkSnapshotDatabase_Impl.this.h.get(i)).b(db);
                        }
                    }
                }

                @Override
                public void c(final SupportSQLiteDb db) {
                    if (NetworkSnapshotDatabase_Impl.this.h != null) {
                        for (int i = 0, size = NetworkSnapshotDatabase_Impl.this.h.size(); i < size; i++) {
                            ((o.b) NetworkSnapshotDatabase_Impl.this.h.get(i)).a(db);
                        }
                    }
                }

                @Override
                public void d(final SupportSQLiteDb db) {
                    // The open database is stored before t(db) runs so later work on the instance
                    // sees this connection.
                    NetworkSnapshotDatabase_Impl.this.a_3 = db;
                    NetworkSnapshotDatabase_Impl.this.t(db);
                    if (NetworkSnapshotDatabase_Impl.this.h != null) {
                        for (int i = 0, size = NetworkSnapshotDatabase_Impl.this.h.size(); i < size; i++) {
                            ((o.b) NetworkSnapshotDatabase_Impl.this.h.get(i)).c(db);
                        }
                    }
                }

                @Override
                public void f(final SupportSQLiteDb db) {
                    RoomCursorUtils.dropFtsSyncTriggers(db);
                }

                @Override
                public p.b g(final SupportSQLiteDb db) {
                    // Each column's nullability and primary-key position must equal what
                    // TableSchema.read finds on disk; networkId is key position 1, all others 0.
                    final HashMap<String, TableSchema.Column> _columnsNetworkSnapshot = new HashMap<String, TableSchema.Column>(7);
                    _columnsNetworkSnapshot.put("networkId", new TableSchema.Column("networkId", "INTEGER", true, 1, null, 1));
                    _columnsNetworkSnapshot.put("fingerprint", new TableSchema.Column("fingerprint", "TEXT", false, 0, null, 1));
                    _columnsNetworkSnapshot.put("networkName", new TableSchema.Column("networkName", "TEXT", false, 0, null, 1));
                    _columnsNetworkSnapshot.put("routerMacAddress", new TableSchema.Column("routerMacAddress", "TEXT", false, 0, null, 1));
                    _columnsNetworkSnapshot.put("publicNetwork", new TableSchema.Column("publicNetwork", "INTEGER", true, 0, null, 1));
                    _columnsNetworkSnapshot.put("timestamp", new TableSchema.Column("timestamp", "INTEGER", true, 0, null, 1));
                    _columnsNetworkSnapshot.put("rawSnapshot", new TableSchema.Column("rawSnapshot", "TEXT", false, 0, null, 1));
                    final HashSet<TableSchema.ForeignKey> _foreignKeysNetworkSnapshot = new HashSet<TableSchema.ForeignKey>(0);
                    final HashSet<TableSchema.Index> _indicesNetworkSnapshot = new HashSet<TableSchema.Index>(0);
                    final TableSchema _infoNetworkSnapshot = new TableSchema("NetworkSnapshot", _columnsNetworkSnapshot, _foreignKeysNetworkSnapshot, _indicesNetworkSnapshot);
                    final TableSchema _existingNetworkSnapshot = TableSchema.read(db, "NetworkSnapshot");
                    // Any difference in columns, foreign keys or indices fails validation with
                    // both schemas in the message instead of opening a mismatched table.
                    if (!_infoNetworkSnapshot.equals(_existingNetworkSnapshot)) {
                        return new p.b(false, "NetworkSnapshot(com.quanorix.ems.connectedhome.networksnapshots.core.db.NetworkSnapshot).\n"
                                + " Expected:\n" + _infoNetworkSnapshot + "\n"
                                + " Found:\n" + _existingNetworkSnapshot);
                    }
                    return new p.b(true, null);
                }

                @Override
                public void e(final SupportSQLiteDb db) {
                }
            }, "f9338390b16cd5e2fca49f125828ccb5", "6247b79a1629a985e1e75bb2fb573a27");
        final DbOpenHelper.Configuration helperConfig = DbOpenHelper.Configuration.builder(configuration.b)
            .name(configuration.c)
            .callback(_openDelegate)
            .build();
        // The helper gets the configured database name and this delegate as its open callback.
        final DbOpenHelper _helper = configuration.a.create(helperConfig);
        return _helper;
    }

    @Override
    public h g() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // NetworkSnapshot is the only table tracked for invalidation; there are no views or shadow
        // tables.
        final h _hh = new h(this, _shadowTablesMap, _viewTables,
            "NetworkSnapshot");
        return _hh;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> n() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(NetworkSnapshotDao.class, NetworkSnapshotDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public NetworkSnapshotDao networkSnapshotDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock stops two threads each creating one.
        if (daoInstance != null) {
            return daoInstance;
        }
        synchronized (this) {
            if (daoInstance == null) {
                daoInstance = new NetworkSnapshotDaoImpl(this);
            }
            return daoInstance;
        }
    }
}

/*
 * Implements NetworkLogsDb for Room. It builds the open helper whose delegate creates, validates
 * and drops the networkLogs and vulnerabilityResultLogs tables, and it can empty both tables. It
 * also registers the two tables with the invalidation tracker and hands out one lazily built DAO
 * of each kind. RoomOpenHelper calls the delegate's hooks while the SQLite file is opened, created
 * or migrated, and the DAO accessors share this instance's lock.
 */
package com.quanorix.ems.connectedhome.core.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.NetworkLogDao;
import unnamed.NetworkLogDaoImpl;
import unnamed.VulnerabilityResultDao;
import unnamed.VulnerabilityResultDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NetworkLogsDb_Impl extends NetworkLogsDb {
  // Cached DAO instances. They are volatile so the double-checked creation in the accessors hands
  // other threads a fully built object.
  public volatile NetworkLogDao _networkLogDao;

  public volatile VulnerabilityResultDao _vulnerabilityResultLogDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // Delegate version 4 must equal the @Database version. RoomOpenHelper compares it with the
    // version stored in the file to decide whether migrations run.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase connection) {
        // Column types and NOT NULL flags here must match what onValidateSchema expects, or
        // opening the database fails validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `networkLogs` (`networkId` INTEGER NOT NULL, `networkName` TEXT NOT NULL, `connectedDevicesCount` INTEGER NOT NULL, `reportCreated` INTEGER NOT NULL, PRIMARY KEY(`networkId`))");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vulnerabilityResultLogs` (`macAddress` TEXT NOT NULL, `data` TEXT, `severity` INTEGER, `ignoredVulnerabilities` TEXT, PRIMARY KEY(`macAddress`))");
        // room_master_table keeps a single row under a fixed id, replaced on each insert, that
        // holds the schema identity hash. On open, RoomOpenHelper compares this hash with the one
        // passed to its constructor to catch a schema change made without a version bump.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '90ec54a1420389a5890f147215df4e1e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase connection) {
        // Drops both entity tables but leaves room_master_table in place. Registered callbacks
        // learn of the data loss through onDestructiveMigration.
        connection.execSQL("DROP TABLE IF EXISTS `networkLogs`");
        connection.execSQL("DROP TABLE IF EXISTS `vulnerabilityResultLogs`");
        final List<? extends RoomDatabase.Callback> _callbacks = NetworkLogsDb_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(connection);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase connection) {
        final List<? extends RoomDatabase.Callback> _callbacks = NetworkLogsDb_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(connection);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase connection) {
        // The connection is stored and the invalidation tracker attached before callbacks run, so
        // any query a callback makes sees a ready database.
        mDatabase = connection;
        internalInitInvalidationTracker(connection);
        final List<? extends RoomDatabase.Callback> _callbacks = NetworkLogsDb_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(connection);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase connection) {
        // Removes any full-text-search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase connection) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase connection) {
        // Rebuilds the expected layout of each table and compares it with what TableInfo.read
        // finds in the file. The third Column argument is the NOT NULL flag; the fourth is the
        // primary-key position, 1 for the key and 0 otherwise.
        final HashMap<String, TableInfo.Column> _columnsNetworkLogs = new HashMap<String, TableInfo.Column>(4);
        _columnsNetworkLogs.put("networkId", new TableInfo.Column("networkId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("networkName", new TableInfo.Column("networkName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("connectedDevicesCount", new TableInfo.Column("connectedDevicesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkLogs.put("reportCreated", new TableInfo.Column("reportCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetworkLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetworkLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetworkLogs = new TableInfo("networkLogs", _columnsNetworkLogs, _foreignKeysNetworkLogs, _indicesNetworkLogs);
        final TableInfo _existingNetworkLogs = TableInfo.read(connection, "networkLogs");
        // The first mismatch returns a failure whose message holds both layouts, so the
        // vulnerability table is not checked once networkLogs already differs.
        if (! _infoNetworkLogs.equals(_existingNetworkLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "networkLogs(com.quanorix.ems.connectedhome.core.db.entities.NetworkLogItem).\n"
                  + " Expected:\n" + _infoNetworkLogs + "\n"
                  + " Found:\n" + _existingNetworkLogs);
        }
        final HashMap<String, TableInfo.Column> _columnsVulnerabilityResultLogs = new HashMap<String, TableInfo.Column>(4);
        _columnsVulnerabilityResultLogs.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // data, severity and ignoredVulnerabilities are nullable here, matching the CREATE
        // statement, which gives them no NOT NULL.
        _columnsVulnerabilityResultLogs.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVulnerabilityResultLogs.put("severity", new TableInfo.Column("severity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVulnerabilityResultLogs.put("ignoredVulnerabilities", new TableInfo.Column("ignoredVulnerabilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVulnerabilityResultLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVulnerabilityResultLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVulnerabilityResultLogs = new TableInfo("vulnerabilityResultLogs", _columnsVulnerabilityResultLogs, _foreignKeysVulnerabilityResultLogs, _indicesVulnerabilityResultLogs);
        final TableInfo _existingVulnerabilityResultLogs = TableInfo.read(connection, "vulnerabilityResultLogs");
        if (! _infoVulnerabilityResultLogs.equals(_existingVulnerabilityResultLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "vulnerabilityResultLogs(com.quanorix.ems.connectedhome.core.db.entities.VulnerabilitiesResultLogItem).\n"
                  + " Expected:\n" + _infoVulnerabilityResultLogs + "\n"
                  + " Found:\n" + _existingVulnerabilityResultLogs);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "90ec54a1420389a5890f147215df4e1e", "62a22a01f1404c333a51a81f6e37ea43");
    // The configured helper factory builds the actual SQLite helper, named after the configured
    // database and driven by the RoomOpenHelper callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `networkLogs`");
      _db.execSQL("DELETE FROM `vulnerabilityResultLogs`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint writes pending pages into the main file.
      // VACUUM, which SQLite rejects inside a transaction, runs only when no outer transaction is
      // still open, and shrinks the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no full-text-search shadow tables and no views, both maps stay empty and only the two
    // base tables are tracked, so observers of either table are notified when it is written.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "networkLogs","vulnerabilityResultLogs");
  }

  @Override
  public NetworkLogDao networkLogDao() {
    // Double-checked lazy creation: the unlocked read is the fast path, and the second check under
    // the lock stops two threads from each building an instance.
    if (_networkLogDao != null) {
      return _networkLogDao;
    } else {
      synchronized(this) {
        if(_networkLogDao == null) {
          _networkLogDao = new NetworkLogDaoImpl(this);
        }
        return _networkLogDao;
      }
    }
  }

  @Override
  public VulnerabilityResultDao vulnerabilityResultLogDao() {
    // Same double-checked creation as networkLogDao, using the same lock.
    if (_vulnerabilityResultLogDao != null) {
      return _vulnerabilityResultLogDao;
    } else {
      synchronized(this) {
        if(_vulnerabilityResultLogDao == null) {
          _vulnerabilityResultLogDao = new VulnerabilityResultDaoImpl(this);
        }
        return _vulnerabilityResultLogDao;
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, so Room
    // can match supplied type converters to the DAOs that use them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NetworkLogDao.class, NetworkLogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VulnerabilityResultDao.class, VulnerabilityResultDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}

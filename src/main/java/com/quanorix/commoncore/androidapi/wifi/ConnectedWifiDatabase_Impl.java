/*
 * Concrete ConnectedWifiDatabase that Room drives. Its open helper delegate creates, drops and
 * validates the WifiSecurityTypeEntity table and forwards create, open and destructive-migration
 * events to registered callbacks. The identity hash written into room_master_table is the one
 * passed to RoomOpenHelper; Room compares it on open to decide whether the stored schema matches.
 * The DAO is created once and shared. The invalidation tracker watches the single table so that
 * LiveData queries rerun after writes.
 */
package com.quanorix.commoncore.androidapi.wifi;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.WifiSecurityTypeDao;

public final class ConnectedWifiDatabase_Impl extends ConnectedWifiDatabase {
  /**
   * volatile so that the unlocked first read in getWifiDao sees a fully built DAO published by
   * another thread.
   */
  public volatile WifiSecurityTypeDao _wifiSecurityTypeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 3 given here has to equal the version in the @Database annotation for the open
    // helper to accept the schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key allows one row per (ssid, bssid) pair, which the DAO's INSERT
        // OR REPLACE relies on to overwrite entries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WifiSecurityTypeEntity` (`ssid` TEXT NOT NULL, `bssid` TEXT NOT NULL, `securityType` TEXT NOT NULL, PRIMARY KEY(`ssid`, `bssid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored in row 42 must equal the identity hash passed to RoomOpenHelper, or
        // opening fails the schema-identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb0ecebb87d39b7aab86af808b5db49c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during fallback destructive migration; callbacks are told after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `WifiSecurityTypeEntity`");
        if (ConnectedWifiDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ConnectedWifiDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ConnectedWifiDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (ConnectedWifiDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ConnectedWifiDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ConnectedWifiDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database and tracker are set up before the callbacks run, so callbacks can already
        // query and observe.
        ConnectedWifiDatabase_Impl.this.mDatabase = _db;
        ConnectedWifiDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ConnectedWifiDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ConnectedWifiDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ConnectedWifiDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears full-text-search sync triggers before migrating; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema. The fourth Column argument is the primary-key position: ssid 1 and
        // bssid 2 form the key, securityType 0 is not part of it.
        final HashMap<String, TableInfo.Column> _columnsWifiSecurityTypeEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsWifiSecurityTypeEntity.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 1, null, 1));
        _columnsWifiSecurityTypeEntity.put("bssid", new TableInfo.Column("bssid", "TEXT", true, 2, null, 1));
        _columnsWifiSecurityTypeEntity.put("securityType", new TableInfo.Column("securityType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWifiSecurityTypeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWifiSecurityTypeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWifiSecurityTypeEntity = new TableInfo("WifiSecurityTypeEntity", _columnsWifiSecurityTypeEntity, _foreignKeysWifiSecurityTypeEntity, _indicesWifiSecurityTypeEntity);
        final TableInfo _existingWifiSecurityTypeEntity = TableInfo.read(_db, "WifiSecurityTypeEntity");
        // Any difference from the table actually on disk, in columns, key order, foreign keys or
        // indices, returns an invalid result listing expected and found, and Room refuses to open.
        if (! _infoWifiSecurityTypeEntity.equals(_existingWifiSecurityTypeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WifiSecurityTypeEntity(com.quanorix.commoncore.androidapi.wifi.WifiSecurityTypeEntity).\n"
                  + " Expected:\n" + _infoWifiSecurityTypeEntity + "\n"
                  + " Found:\n" + _existingWifiSecurityTypeEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eb0ecebb87d39b7aab86af808b5db49c", "662b309cec13297970747882d35dbee3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Must be called off the main thread, since the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WifiSecurityTypeEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, so the checkpoint moves the deletion out of the WAL file.
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only WifiSecurityTypeEntity is observed; there are no FTS shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WifiSecurityTypeEntity");
  }

  @Override
  public WifiSecurityTypeDao getWifiDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each creating one.
    if (_wifiSecurityTypeDao != null) {
      return _wifiSecurityTypeDao;
    } else {
      synchronized(this) {
        if(_wifiSecurityTypeDao == null) {
          _wifiSecurityTypeDao = new WifiDaoImpl(this);
        }
        return _wifiSecurityTypeDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, as getDependencies returns an empty list.
    _typeConvertersMap.put(WifiSecurityTypeDao.class, WifiDaoImpl.getDependencies());
    return _typeConvertersMap;
  }
}

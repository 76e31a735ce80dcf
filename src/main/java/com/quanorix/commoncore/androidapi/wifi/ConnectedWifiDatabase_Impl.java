package com.quanorix.commoncore.androidapi.wifi;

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
import unnamed.ef1;
import unnamed.k36;
import unnamed.l36;
import unnamed.p66;

/**
 * Room open helper for schema version 3, with one table keyed by (ssid, bssid).
 */
public final class ConnectedWifiDatabase_Impl extends ConnectedWifiDatabase {
  public volatile WifiSecurityTypeDao _wifiSecurityTypeDao;

  @Override
  public l36 h(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void a(k36 _db) {
        // The composite primary key means each ssid/bssid pair holds one row. Inserts that use
        // REPLACE overwrite it.
        _db.u("CREATE TABLE IF NOT EXISTS `WifiSecurityTypeEntity` (`ssid` TEXT NOT NULL, `bssid` TEXT NOT NULL, `securityType` TEXT NOT NULL, PRIMARY KEY(`ssid`, `bssid`))");
        _db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash must equal the one passed to RoomOpenHelper below. If it does not,
        // Room treats the schema as changed.
        _db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb0ecebb87d39b7aab86af808b5db49c')");
      }

      // Drops the table on a destructive migration, then forwards to the registered callbacks.
      @Override
      public void b(k36 _db) {
        _db.u("DROP TABLE IF EXISTS `WifiSecurityTypeEntity`");
        if (ConnectedWifiDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ConnectedWifiDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ConnectedWifiDatabase_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void c(k36 _db) {
        if (ConnectedWifiDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ConnectedWifiDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ConnectedWifiDatabase_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      // On open, the database is stored before t() runs and before callbacks fire, so they can use
      // it.
      @Override
      public void d(k36 _db) {
        ConnectedWifiDatabase_Impl.this.mDatabase = _db;
        ConnectedWifiDatabase_Impl.this.t(_db);
        if (ConnectedWifiDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ConnectedWifiDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ConnectedWifiDatabase_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      // Runs before migration.
      @Override
      public void f(k36 _db) {
        ef1.a(_db);
      }

      @Override
      public void e(k36 _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult g(k36 _db) {
        final HashMap<String, p66.a> _columnsWifiSecurityTypeEntity = new HashMap<String, p66.a>(3);
        _columnsWifiSecurityTypeEntity.put("ssid", new p66.a("ssid", "TEXT", true, 1, null, 1));
        _columnsWifiSecurityTypeEntity.put("bssid", new p66.a("bssid", "TEXT", true, 2, null, 1));
        _columnsWifiSecurityTypeEntity.put("securityType", new p66.a("securityType", "TEXT", true, 0, null, 1));
        final HashSet<p66.b> _foreignKeysWifiSecurityTypeEntity = new HashSet<p66.b>(0);
        final HashSet<p66.d> _indicesWifiSecurityTypeEntity = new HashSet<p66.d>(0);
        final p66 _infoWifiSecurityTypeEntity = new p66("WifiSecurityTypeEntity", _columnsWifiSecurityTypeEntity, _foreignKeysWifiSecurityTypeEntity, _indicesWifiSecurityTypeEntity);
        final p66 _existingWifiSecurityTypeEntity = p66.a(_db, "WifiSecurityTypeEntity");
        if (! _infoWifiSecurityTypeEntity.equals(_existingWifiSecurityTypeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WifiSecurityTypeEntity(com.quanorix.commoncore.androidapi.wifi.WifiSecurityTypeEntity).\n"
                  + " Expected:\n" + _infoWifiSecurityTypeEntity + "\n"
                  + " Found:\n" + _existingWifiSecurityTypeEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eb0ecebb87d39b7aab86af808b5db49c", "662b309cec13297970747882d35dbee3");
    final l36.b _sqliteConfig = l36.b.a(configuration.b).c(configuration.c).b(_openCallback).a();
    final l36 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WifiSecurityTypeEntity");
  }

  /**
   * Double-checked creation: the volatile field makes the DAO built inside the lock visible to
   * readers outside it.
   */
  @Override
  public WifiSecurityTypeDao getWifiDao() {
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
  public Map<Class<?>, List<Class<?>>> n() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WifiSecurityTypeDao.class, WifiDaoImpl.getDependencies());
    return _typeConvertersMap;
  }
}

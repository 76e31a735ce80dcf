/*
 * Implements WifiSecurityTypeDao on the WifiSecurityTypeEntity table through Room, with
 * insert-or-replace, delete-all and three LiveData queries. Writes run inside transactions. Each
 * query binds its arguments once, when called, and reruns its callable whenever the invalidation
 * tracker reports the table changed. The lowercase table names in the SQL refer to the same table,
 * since SQLite matches identifiers without regard to case.
 */
package com.quanorix.commoncore.androidapi.wifi;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.WifiNetworkEntry;
import unnamed.WifiSecurityTypeDao;

public final class WifiDaoImpl implements WifiSecurityTypeDao {
  public final RoomDatabase __db;

  /**
   * Binds the entry's three fields by position. INSERT OR REPLACE means a second insert with the
   * same ssid and bssid overwrites the stored securityType.
   */
  public final EntityInsertionAdapter<WifiNetworkEntry> __insertionAdapterOfWifiNetworkEntry;

  /**
   * One compiled DELETE statement reused across deleteAll calls through acquire and release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WifiDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWifiNetworkEntry = new EntityInsertionAdapter<WifiNetworkEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WifiSecurityTypeEntity` (`ssid`,`bssid`,`securityType`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WifiNetworkEntry value) {
        // Null fields are bound as SQL NULL. All three columns are NOT NULL without defaults, so
        // SQLite aborts such an insert and it throws.
        if (value.getSsid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSsid());
        }
        if (value.getBssid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBssid());
        }
        if (value.getSecurityType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSecurityType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wifisecuritytypeentity";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<WifiNetworkEntry>> getAll() {
    final String _sql = "SELECT * FROM wifisecuritytypeentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false marks the query as not running inside a transaction. The callable runs on Room's query
    // executor while the LiveData is observed, and again after each change to the listed table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"wifisecuritytypeentity"}, false, new Callable<List<WifiNetworkEntry>>() {
      @Override
      public List<WifiNetworkEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfSecurityType = CursorUtil.getColumnIndexOrThrow(_cursor, "securityType");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<WifiNetworkEntry> _result = new ArrayList<WifiNetworkEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WifiNetworkEntry _item = new WifiNetworkEntry();
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _item.setSsid(null);
            } else {
              _item.setSsid(_cursor.getString(_cursorIndexOfSsid));
            }
            if (_cursor.isNull(_cursorIndexOfBssid)) {
              _item.setBssid(null);
            } else {
              _item.setBssid(_cursor.getString(_cursorIndexOfBssid));
            }
            if (_cursor.isNull(_cursorIndexOfSecurityType)) {
              _item.setSecurityType(null);
            } else {
              _item.setSecurityType(_cursor.getString(_cursorIndexOfSecurityType));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when the callable is collected, so it stays bound
      // and usable for every rerun while the LiveData lives.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(WifiNetworkEntry securityType) {
    // Rejects use from inside a suspending transaction before opening a blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWifiNetworkEntry.insert(securityType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement goes back
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<WifiNetworkEntry> findByNetwork(String ssid, String bssid) {
    // With a non-null argument, `is` compares like =. A null argument can also be bound without
    // error, but since both columns are NOT NULL, it matches no row.
    final String _sql = "SELECT * FROM wifisecuritytypeentity WHERE ssid is ? AND bssid is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind indices start at 1: ssid is bound first, then bssid.
    int _argIndex = 1;
    if (ssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssid);
    }
    _argIndex = 2;
    if (bssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bssid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"wifisecuritytypeentity"}, false, new Callable<WifiNetworkEntry>() {
      @Override
      public WifiNetworkEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfSecurityType = CursorUtil.getColumnIndexOrThrow(_cursor, "securityType");
          final WifiNetworkEntry _result;
          // The primary key allows at most one row; when there is none, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            _result = new WifiNetworkEntry();
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _result.setSsid(null);
            } else {
              _result.setSsid(_cursor.getString(_cursorIndexOfSsid));
            }
            if (_cursor.isNull(_cursorIndexOfBssid)) {
              _result.setBssid(null);
            } else {
              _result.setBssid(_cursor.getString(_cursorIndexOfBssid));
            }
            if (_cursor.isNull(_cursorIndexOfSecurityType)) {
              _result.setSecurityType(null);
            } else {
              _result.setSecurityType(_cursor.getString(_cursorIndexOfSecurityType));
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Boolean> exists(String ssid, String bssid) {
    // The aggregate yields 1 when a matching row exists and 0 otherwise.
    final String _sql = "SELECT COUNT(*) > 0 FROM wifisecuritytypeentity WHERE ssid is ? AND bssid is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssid);
    }
    _argIndex = 2;
    if (bssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bssid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"wifisecuritytypeentity"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // An aggregate query always returns one row. With no match the value is 0, which becomes
          // false, so the null branches are reached only if the column itself is NULL.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because this DAO uses no type converters; the database reports this under
   * getRequiredTypeConverters.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}

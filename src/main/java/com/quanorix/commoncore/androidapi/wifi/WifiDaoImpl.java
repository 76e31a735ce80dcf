package com.quanorix.commoncore.androidapi.wifi;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.WifiNetworkEntry;
import unnamed.WifiSecurityTypeDao;
import unnamed.ef1;
import unnamed.mb5;
import unnamed.o36;
import unnamed.pm2;
import unnamed.qp5;
import unnamed.yd1;

/**
 * Room DAO for WifiSecurityTypeEntity. Queries use a lowercase table name, which SQLite matches
 * without regard to case.
 */
public final class WifiDaoImpl implements WifiSecurityTypeDao {
  public final RoomDatabase __db;

  public final pm2<WifiNetworkEntry> __insertionAdapterOfWifiNetworkEntry;

  public final qp5 __preparedStmtOfDeleteAll;

  public WifiDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWifiNetworkEntry = new pm2<WifiNetworkEntry>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `WifiSecurityTypeEntity` (`ssid`,`bssid`,`securityType`) VALUES (?,?,?)";
      }

      @Override
      public void g(o36 statement, WifiNetworkEntry value) {
        // Each null field is bound as SQL NULL. The columns are NOT NULL, so such an insert fails
        // instead of storing a partial row.
        if (value.getSsid() == null) {
          statement.F(1);
        } else {
          statement.w(1, value.getSsid());
        }
        if (value.getBssid() == null) {
          statement.F(2);
        } else {
          statement.w(2, value.getBssid());
        }
        if (value.getSecurityType() == null) {
          statement.F(3);
        } else {
          statement.w(3, value.getSecurityType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new qp5(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM wifisecuritytypeentity";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<WifiNetworkEntry>> getAll() {
    final String _sql = "SELECT * FROM wifisecuritytypeentity";
    final mb5 _statement = mb5.y(_sql, 0);
    return __db.k().e(new String[]{"wifisecuritytypeentity"}, false, new Callable<List<WifiNetworkEntry>>() {
      @Override
      public List<WifiNetworkEntry> call() throws Exception {
        final Cursor _cursor = ef1.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSsid = yd1.e(_cursor, "ssid");
          final int _cursorIndexOfBssid = yd1.e(_cursor, "bssid");
          final int _cursorIndexOfSecurityType = yd1.e(_cursor, "securityType");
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

      @Override
      public void finalize() {
        _statement.G();
      }
    });
  }

  @Override
  public void insert(WifiNetworkEntry securityType) {
    // Checks that the database is not being used from the main thread, then runs inside a
    // transaction. A failure in i() rolls the insert back because A() is never reached.
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfWifiNetworkEntry.i(securityType);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteAll() {
    __db.d();
    // The prepared statement is borrowed here and handed back in finally, after the transaction
    // ends.
    final o36 _stmt = __preparedStmtOfDeleteAll.a();
    __db.e();
    try {
      _stmt.B();
      __db.A();
    } finally {
      __db.i();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }

  @Override
  public LiveData<WifiNetworkEntry> findByNetwork(String ssid, String bssid) {
    // "is" instead of "=" lets a null ssid or bssid match stored NULLs. The LiveData yields null
    // when no row matches.
    final String _sql = "SELECT * FROM wifisecuritytypeentity WHERE ssid is ? AND bssid is ?";
    final mb5 _statement = mb5.y(_sql, 2);
    int _argIndex = 1;
    if (ssid == null) {
      _statement.F(_argIndex);
    } else {
      _statement.w(_argIndex, ssid);
    }
    _argIndex = 2;
    if (bssid == null) {
      _statement.F(_argIndex);
    } else {
      _statement.w(_argIndex, bssid);
    }
    return __db.k().e(new String[]{"wifisecuritytypeentity"}, false, new Callable<WifiNetworkEntry>() {
      @Override
      public WifiNetworkEntry call() throws Exception {
        final Cursor _cursor = ef1.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSsid = yd1.e(_cursor, "ssid");
          final int _cursorIndexOfBssid = yd1.e(_cursor, "bssid");
          final int _cursorIndexOfSecurityType = yd1.e(_cursor, "securityType");
          final WifiNetworkEntry _result;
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
        _statement.G();
      }
    });
  }

  @Override
  public LiveData<Boolean> exists(String ssid, String bssid) {
    // COUNT(*) always returns one row, so the result is false rather than null when nothing
    // matches.
    final String _sql = "SELECT COUNT(*) > 0 FROM wifisecuritytypeentity WHERE ssid is ? AND bssid is ?";
    final mb5 _statement = mb5.y(_sql, 2);
    int _argIndex = 1;
    if (ssid == null) {
      _statement.F(_argIndex);
    } else {
      _statement.w(_argIndex, ssid);
    }
    _argIndex = 2;
    if (bssid == null) {
      _statement.F(_argIndex);
    } else {
      _statement.w(_argIndex, bssid);
    }
    return __db.k().e(new String[]{"wifisecuritytypeentity"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = ef1.b(__db, _statement, false, null);
        try {
          final Boolean _result;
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
        _statement.G();
      }
    });
  }

  /**
   * No type converters are needed.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}

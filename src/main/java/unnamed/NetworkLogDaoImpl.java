/*
 * Reads and writes rows of the networkLogs table through Room. Insert and single-row delete go
 * through adapters built once in the constructor, which bind a NetworkLog's fields to SQL
 * placeholders. Each write runs in its own transaction, which commits only when
 * setTransactionSuccessful is reached before endTransaction. Reads map each column by name back
 * onto a fresh NetworkLog.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NetworkLogDaoImpl implements NetworkLogDao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<NetworkLog> __deleteAdapterOfNetworkLog;

  public final EntityInsertionAdapter<NetworkLog> __insertAdapterOfNetworkLog;

  public NetworkLogDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE replaces a row that collides on a unique key instead of failing.
    // Placeholders are bound in column order: networkId 1, networkName 2, device count 3,
    // reportCreated 4.
    this.__insertAdapterOfNetworkLog = new EntityInsertionAdapter<NetworkLog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `networkLogs` (`networkId`,`networkName`,`connectedDevicesCount`,`reportCreated`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NetworkLog entity) {
        statement.bindLong(1, entity.getNetworkId());
        // A null name is bound as SQL NULL, which the isNull check on read turns back into null.
        if (entity.getNetworkName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNetworkName());
        }
        statement.bindLong(3, entity.getConnectedDevicesCount());
        statement.bindLong(4, entity.getReportCreated());
      }
    };
    // The delete matches on networkId only; other fields of the passed entity are ignored.
    this.__deleteAdapterOfNetworkLog = new EntityDeletionOrUpdateAdapter<NetworkLog>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `networkLogs` WHERE `networkId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NetworkLog entity) {
        statement.bindLong(1, entity.getNetworkId());
      }
    };
  }

  /**
   * No type converters are needed, since every column maps to an int, long or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NetworkLog> getAllNetworkLogs() {
    final String _sql = "SELECT * FROM networkLogs";
    // Zero bind arguments. The pooled query is released in the finally block together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, and a missing column throws instead of reading a
      // wrong index.
      final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
      final int _cursorIndexOfNetworkName = CursorUtil.getColumnIndexOrThrow(_cursor, "networkName");
      final int _cursorIndexOfConnectedDevicesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDevicesCount");
      final int _cursorIndexOfReportCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "reportCreated");
      // An empty table yields an empty list, never null.
      final List<NetworkLog> _result = new ArrayList<NetworkLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NetworkLog _item;
        _item = new NetworkLog();
        final int _tmpNetworkId;
        _tmpNetworkId = _cursor.getInt(_cursorIndexOfNetworkId);
        _item.setNetworkId(_tmpNetworkId);
        final String _tmpNetworkName;
        if (_cursor.isNull(_cursorIndexOfNetworkName)) {
          _tmpNetworkName = null;
        } else {
          _tmpNetworkName = _cursor.getString(_cursorIndexOfNetworkName);
        }
        _item.setNetworkName(_tmpNetworkName);
        final int _tmpConnectedDevicesCount;
        _tmpConnectedDevicesCount = _cursor.getInt(_cursorIndexOfConnectedDevicesCount);
        _item.setConnectedDevicesCount(_tmpConnectedDevicesCount);
        final long _tmpReportCreated;
        _tmpReportCreated = _cursor.getLong(_cursorIndexOfReportCreated);
        _item.setReportCreated(_tmpReportCreated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertNetworkLog(final NetworkLog networkLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      final long _result = __insertAdapterOfNetworkLog.insertAndReturnId(networkLog);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNetworkLog(final NetworkLog networkLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deleteAdapterOfNetworkLog.handle(networkLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIds(final List<Integer> routerIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM networkLogs WHERE networkId IN (");
    final int _inputSize = routerIds.size();
    // One placeholder per id: three ids give "DELETE FROM networkLogs WHERE networkId IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : routerIds) {
      // A null id is bound as NULL, which never compares equal to any networkId, so it deletes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound outside the transaction; only its execution runs inside
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

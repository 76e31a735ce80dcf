package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NetworkLogDaoImpl implements NetworkLogDao {
  public final RoomDatabase __db;

  public final EntityBulkWriter<NetworkLog> __deleteAdapterOfNetworkLog;

  public final InsertionAdapter<NetworkLog> __insertAdapterOfNetworkLog;

  public NetworkLogDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfNetworkLog = new InsertionAdapter<NetworkLog>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a row with an existing networkId is overwritten instead of failing.
        return "INSERT OR REPLACE INTO `networkLogs` (`networkId`,`networkName`,`connectedDevicesCount`,`reportCreated`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SqliteStatement statement,
          final NetworkLog entity) {
        statement.bindLong(1, entity.getNetworkId());
        // The network name is nullable; a null is bound as SQL NULL.
        if (entity.getNetworkName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNetworkName());
        }
        statement.bindLong(3, entity.getConnectedDevicesCount());
        statement.bindLong(4, entity.getReportCreated());
      }
    };
    this.__deleteAdapterOfNetworkLog = new EntityBulkWriter<NetworkLog>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on networkId only, and the other fields of the entity are ignored.
        return "DELETE FROM `networkLogs` WHERE `networkId` = ?";
      }

      @Override
      public void bind(final SqliteStatement statement,
          final NetworkLog entity) {
        statement.bindLong(1, entity.getNetworkId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NetworkLog> getAllNetworkLogs() {
    final String _sql = "SELECT * FROM networkLogs";
    final RoomSqliteQuery _statement = RoomSqliteQuery.acquire(_sql, 0);
    // Blocking queries must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNetworkId = ColumnIndex.getColumnIndexOrThrow(_cursor, "networkId");
      final int _cursorIndexOfNetworkName = ColumnIndex.getColumnIndexOrThrow(_cursor, "networkName");
      final int _cursorIndexOfConnectedDevicesCount = ColumnIndex.getColumnIndexOrThrow(_cursor, "connectedDevicesCount");
      final int _cursorIndexOfReportCreated = ColumnIndex.getColumnIndexOrThrow(_cursor, "reportCreated");
      // The cursor count is used to presize the list; an empty table returns an empty list, never
      // null.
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
      // Returns the row id of the inserted or replaced row.
      final long _result = __insertAdapterOfNetworkLog.insertAndGetId(networkLog);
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
      // The count of deleted rows is discarded, so deleting a missing row is silent.
      __deleteAdapterOfNetworkLog.executeAndCount(networkLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIds(final List<Integer> routerIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = SqlPlaceholders.newBuilder();
    _stringBuilder.append("DELETE FROM networkLogs WHERE networkId IN (");
    final int _inputSize = routerIds.size();
    SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SqliteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : routerIds) {
      // A null id is bound as NULL, which never matches, because NULL IN (...) is not true.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

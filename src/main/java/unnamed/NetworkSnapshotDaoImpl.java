/*
 * Stores NetworkSnapshot rows in the NetworkSnapshot table through Room. Adapters built once in
 * the constructor bind an entity's seven fields for insert, or just its networkId for delete.
 * getAll maps every row and findByNetworkId maps at most one. Each write runs in its own
 * transaction, which commits only when setTransactionSuccessful runs before endTransaction; reads
 * close their cursor and release their pooled query in a finally block.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NetworkSnapshotDaoImpl implements NetworkSnapshotDao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<NetworkSnapshot> __deleteAdapterOfNetworkSnapshot;

  public final EntityInsertionAdapter<NetworkSnapshot> __insertAdapterOfNetworkSnapshot;

  public NetworkSnapshotDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfNetworkSnapshot = new EntityInsertionAdapter<NetworkSnapshot>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that collides on a unique key. The seven placeholders
        // follow the column order: networkId, fingerprint, networkName, routerMacAddress,
        // publicNetwork, timestamp, rawSnapshot.
        return "INSERT OR REPLACE INTO `NetworkSnapshot` (`networkId`,`fingerprint`,`networkName`,`routerMacAddress`,`publicNetwork`,`timestamp`,`rawSnapshot`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NetworkSnapshot entity) {
        statement.bindLong(1, entity.getNetworkId());
        // Each nullable string is bound as SQL NULL when absent, which the isNull checks on read
        // turn back into null.
        if (entity.getFingerprint() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFingerprint());
        }
        if (entity.getNetworkName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNetworkName());
        }
        if (entity.getRouterMacAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRouterMacAddress());
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        final int _tmp = entity.isPublicNetwork() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getTimestamp());
        if (entity.getRawSnapshot() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRawSnapshot());
        }
      }
    };
    // The delete matches on networkId alone; deleting an entity with no matching row changes
    // nothing.
    this.__deleteAdapterOfNetworkSnapshot = new EntityDeletionOrUpdateAdapter<NetworkSnapshot>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NetworkSnapshot` WHERE `networkId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NetworkSnapshot entity) {
        statement.bindLong(1, entity.getNetworkId());
      }
    };
  }

  /**
   * No type converters are needed, since every column is an int, long, String or
   * boolean-as-integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NetworkSnapshot> getAll() {
    final String _sql = "SELECT * FROM NetworkSnapshot";
    // No bind arguments; the pooled query goes back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name, so their order in the table does not matter, and a missing
      // column throws.
      final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfNetworkName = CursorUtil.getColumnIndexOrThrow(_cursor, "networkName");
      final int _cursorIndexOfRouterMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "routerMacAddress");
      final int _cursorIndexOfIsPublicNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "publicNetwork");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRawSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "rawSnapshot");
      // The list is sized from the cursor count, so an empty table yields an empty list, never
      // null.
      final List<NetworkSnapshot> _result = new ArrayList<NetworkSnapshot>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NetworkSnapshot _item;
        _item = new NetworkSnapshot();
        final int _tmpNetworkId;
        _tmpNetworkId = _cursor.getInt(_cursorIndexOfNetworkId);
        _item.setNetworkId(_tmpNetworkId);
        final String _tmpFingerprint;
        // Only the four string columns get null checks; numeric columns are read directly.
        if (_cursor.isNull(_cursorIndexOfFingerprint)) {
          _tmpFingerprint = null;
        } else {
          _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
        }
        _item.setFingerprint(_tmpFingerprint);
        final String _tmpNetworkName;
        if (_cursor.isNull(_cursorIndexOfNetworkName)) {
          _tmpNetworkName = null;
        } else {
          _tmpNetworkName = _cursor.getString(_cursorIndexOfNetworkName);
        }
        _item.setNetworkName(_tmpNetworkName);
        final String _tmpRouterMacAddress;
        if (_cursor.isNull(_cursorIndexOfRouterMacAddress)) {
          _tmpRouterMacAddress = null;
        } else {
          _tmpRouterMacAddress = _cursor.getString(_cursorIndexOfRouterMacAddress);
        }
        _item.setRouterMacAddress(_tmpRouterMacAddress);
        final boolean _tmpIsPublicNetwork;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPublicNetwork);
        // Any non-zero stored value reads back as true, so 1 gives true and 0 gives false.
        _tmpIsPublicNetwork = _tmp != 0;
        _item.setPublicNetwork(_tmpIsPublicNetwork);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpRawSnapshot;
        if (_cursor.isNull(_cursorIndexOfRawSnapshot)) {
          _tmpRawSnapshot = null;
        } else {
          _tmpRawSnapshot = _cursor.getString(_cursorIndexOfRawSnapshot);
        }
        _item.setRawSnapshot(_tmpRawSnapshot);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NetworkSnapshot findByNetworkId(final int networkId) {
    // SQLite treats "==" as equality; the single placeholder takes the id.
    final String _sql = "SELECT * FROM NetworkSnapshot WHERE networkId ==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1, not 0.
    _statement.bindLong(_argIndex, networkId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
      final int _cursorIndexOfFingerprint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      final int _cursorIndexOfNetworkName = CursorUtil.getColumnIndexOrThrow(_cursor, "networkName");
      final int _cursorIndexOfRouterMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "routerMacAddress");
      final int _cursorIndexOfIsPublicNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "publicNetwork");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRawSnapshot = CursorUtil.getColumnIndexOrThrow(_cursor, "rawSnapshot");
      final NetworkSnapshot _result;
      // Only the first matching row is mapped, and with no match the method returns null, so
      // callers must check for it.
      if (_cursor.moveToFirst()) {
        _result = new NetworkSnapshot();
        final int _tmpNetworkId;
        _tmpNetworkId = _cursor.getInt(_cursorIndexOfNetworkId);
        _result.setNetworkId(_tmpNetworkId);
        final String _tmpFingerprint;
        if (_cursor.isNull(_cursorIndexOfFingerprint)) {
          _tmpFingerprint = null;
        } else {
          _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
        }
        _result.setFingerprint(_tmpFingerprint);
        final String _tmpNetworkName;
        if (_cursor.isNull(_cursorIndexOfNetworkName)) {
          _tmpNetworkName = null;
        } else {
          _tmpNetworkName = _cursor.getString(_cursorIndexOfNetworkName);
        }
        _result.setNetworkName(_tmpNetworkName);
        final String _tmpRouterMacAddress;
        if (_cursor.isNull(_cursorIndexOfRouterMacAddress)) {
          _tmpRouterMacAddress = null;
        } else {
          _tmpRouterMacAddress = _cursor.getString(_cursorIndexOfRouterMacAddress);
        }
        _result.setRouterMacAddress(_tmpRouterMacAddress);
        final boolean _tmpIsPublicNetwork;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPublicNetwork);
        _tmpIsPublicNetwork = _tmp != 0;
        _result.setPublicNetwork(_tmpIsPublicNetwork);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpRawSnapshot;
        if (_cursor.isNull(_cursorIndexOfRawSnapshot)) {
          _tmpRawSnapshot = null;
        } else {
          _tmpRawSnapshot = _cursor.getString(_cursorIndexOfRawSnapshot);
        }
        _result.setRawSnapshot(_tmpRawSnapshot);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final NetworkSnapshot snapshot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the delete throws, the transaction is not marked successful and endTransaction rolls it
      // back.
      __deleteAdapterOfNetworkSnapshot.handle(snapshot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NetworkSnapshot snapshot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike insertNetworkLog in NetworkLogDaoImpl, this insert does not return the new row id.
      __insertAdapterOfNetworkSnapshot.insert(snapshot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

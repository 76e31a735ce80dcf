/*
 * Room data-access implementation for a key/long-value Preference table. insert writes inside a
 * transaction through an adapter whose statement replaces any row with the same key. getLongValue
 * runs a one-argument SELECT and reads the first row's only column.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class PreferenceDao2 implements PreferenceDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<PreferenceEntity> insertionAdapter;

  public PreferenceDao2(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PreferenceEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferenceEntity value) {
        // A null key or value binds SQL NULL instead of calling bindString or bindLong.
        if (value.key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key);
        }

        if (value.longValue == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.longValue);
        }
      }
    };
  }

  @Override
  public void insert(PreferenceEntity preference) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    // setTransactionSuccessful is reached only if insert does not throw. endTransaction in finally
    // then commits or rolls back accordingly.
    try {
      insertionAdapter.insert(preference);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Long getLongValue(String key) {
    final String _sql = "SELECT long_value FROM Preference where `key`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    database.assertNotSuspendingTransaction();
    // Stays null when no row matches, so a missing key and a stored NULL value both return null.
    Long _result = null;
    Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        final Long _tmplong_value;
        if (_cursor.isNull(0)) {
          _tmplong_value = null;
        } else {
          _tmplong_value = _cursor.getLong(0);
        }
        _result = _tmplong_value;
      }
      return _result;
    } finally {
      // The cursor is closed and the acquired statement released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}

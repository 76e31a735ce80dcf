/*
 * Stores and reads WorkTag rows through Room: insert writes one tag and work spec id pair inside a
 * transaction, and getTagsForWorkSpec returns the distinct tags recorded for a work spec id. Both
 * methods assert that no suspending transaction is active before touching the database.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class WorkTagDaoImpl implements WorkTagDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WorkTag> __insertionAdapterOfWorkTag;

  public WorkTagDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkTag = new EntityInsertionAdapter<WorkTag>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE makes SQLite skip a row that would break a table constraint instead of
        // failing the statement.
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final WorkTag value) {
        // Null fields are bound as SQL NULL rather than passed to bindString.
        if (value.tag == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.tag);
        }
        if (value.workSpecId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.workSpecId);
        }
      }
    };
  }

  @Override
  public void insert(final WorkTag workTag) {
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after the insert returns, so an exception lets
    // endTransaction roll it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkTag.insert(workTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getTagsForWorkSpec(final String id) {
    final String _sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since work_spec_id=NULL is never true in SQL, the result is then
    // an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count, and each row's first column is a tag, which
      // may be null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }
}

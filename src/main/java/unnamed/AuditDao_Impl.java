/*
 * Reads and writes the application_audits table through a Room database: insertAudits upserts
 * ApplicationAudit rows, getAllAudits reads them back sorted by app name, and deletePackages
 * removes rows by package name. Every method first asserts that the caller is not inside a
 * suspending transaction, and both writes run inside a database transaction. Rows are mapped by
 * hand in both directions: bind() fills the eight insert parameters in column order, and
 * getAllAudits looks up each column by name and copies it back into an entity.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AuditDao_Impl implements ApplicationAuditDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ApplicationAudit> __insertionAdapterOfApplicationAudit;

  public AuditDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once per DAO and reused by every insert; it owns the SQL text and the
    // mapping from entity fields to the eight numbered parameters.
    this.__insertionAdapterOfApplicationAudit = new EntityInsertionAdapter<ApplicationAudit>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts with an existing row on a unique key replaces that row instead of
        // failing, so inserting the same audit twice leaves one row.
        return "INSERT OR REPLACE INTO `application_audits` (`packageName`,`appname`,`permission_map`,`permission_map_granted`,`permission_map_resolved`,`application_character_map`,`apk_hash`,`install_date`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplicationAudit value) {
        // The three string columns may hold null and are bound as SQL NULL; the int and long
        // columns are always bound as numbers.
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppName());
        }
        stmt.bindLong(3, value.getPermissionMap());
        stmt.bindLong(4, value.getPermissionMapGranted());
        stmt.bindLong(5, value.getPermissionMapResolved());
        stmt.bindLong(6, value.getApplicationCharacterMap());
        if (value.getApkHash() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getApkHash());
        }
        stmt.bindLong(8, value.getInstallDate());
      }
    };
  }

  @Override
  public List<ApplicationAudit> getAllAudits() {
    final String _sql = "SELECT * FROM application_audits ORDER BY appname ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once, before the loop, and a missing column throws here instead of
      // failing later on a bad index.
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appname");
      final int _cursorIndexOfPermissionMap = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_map");
      final int _cursorIndexOfPermissionMapGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_map_granted");
      final int _cursorIndexOfPermissionMapResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_map_resolved");
      final int _cursorIndexOfApplicationCharacterMap = CursorUtil.getColumnIndexOrThrow(_cursor, "application_character_map");
      final int _cursorIndexOfApkHash = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_hash");
      final int _cursorIndexOfInstallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "install_date");
      final List<ApplicationAudit> _result = new ArrayList<ApplicationAudit>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPackageName = _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName);
        // Only packageName goes through the constructor; the other columns are copied in with
        // setters, and the four map columns are read back as ints.
        final ApplicationAudit _item = new ApplicationAudit(_tmpPackageName);
        _item.setAppName(_cursor.isNull(_cursorIndexOfAppName) ? null : _cursor.getString(_cursorIndexOfAppName));
        _item.setPermissionMap(_cursor.getInt(_cursorIndexOfPermissionMap));
        _item.setPermissionMapGranted(_cursor.getInt(_cursorIndexOfPermissionMapGranted));
        _item.setPermissionMapResolved(_cursor.getInt(_cursorIndexOfPermissionMapResolved));
        _item.setApplicationCharacterMap(_cursor.getInt(_cursorIndexOfApplicationCharacterMap));
        _item.setApkHash(_cursor.isNull(_cursorIndexOfApkHash) ? null : _cursor.getString(_cursorIndexOfApkHash));
        _item.setInstallDate(_cursor.getLong(_cursorIndexOfInstallDate));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception alike, so the cursor is closed and the pooled query
      // object is released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAudits(List<ApplicationAudit> modules) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so a failure part way through rolls back rows
    // already inserted from the same list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplicationAudit.insert(modules);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePackages(List<String> packages) {
    __db.assertNotSuspendingTransaction();
    // One placeholder per package, so the names are bound as parameters.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from application_audits WHERE packageName in (");
    final int _inputSize = packages.size();
    // For example, three packages give "DELETE from application_audits WHERE packageName in
    // (?,?,?)", and the loop below binds them to parameters 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // SQLite parameter indexes start at 1, which is why the counter starts there and not at 0.
    int _argIndex = 1;
    for (String _item : packages) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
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

  public static List<Class<?>> getRequiredConverters() {
    // The entity's columns are all plain strings and numbers, so no type converter classes are
    // needed.
    return Collections.emptyList();
  }
}

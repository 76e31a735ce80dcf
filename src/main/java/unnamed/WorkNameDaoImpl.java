/*
 * Room data access for WorkName rows, which link names to work spec ids. insert writes one row
 * inside a transaction using INSERT OR IGNORE, so a row that conflicts with an existing key or
 * constraint is skipped without an error. getNamesByWorkSpecId returns every name stored for one
 * id, as an empty list when there are none.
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

public final class WorkNameDaoImpl implements WorkNameDao {
    public final RoomDatabase roomDatabase;
    public final EntityInsertionAdapter<WorkName> insertionAdapter;

    public WorkNameDaoImpl(RoomDatabase database) {
        this.roomDatabase = database;
        this.insertionAdapter = new EntityInsertionAdapter<WorkName>(database) {
            @Override
            public void bind(SupportSQLiteStatement sQLiteStatement, WorkName workName) {
                // Bind positions 1 and 2 follow the column order in createQuery, and null fields
                // are bound as SQL NULL.
                String str = workName.name;
                if (str == null) {
                    sQLiteStatement.bindNull(1);
                } else {
                    sQLiteStatement.bindString(1, str);
                }
                String str2 = workName.workSpecId;
                if (str2 == null) {
                    sQLiteStatement.bindNull(2);
                } else {
                    sQLiteStatement.bindString(2, str2);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            }
        };
    }

    @Override
    public void insert(WorkName workName) {
        // Room requires this check before a blocking call, so it is not run inside a suspending
        // transaction.
        this.roomDatabase.assertNotSuspendingTransaction();
        this.roomDatabase.beginTransaction();
        try {
            this.insertionAdapter.insert(workName);
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            // The transaction commits only if setTransactionSuccessful was reached. If insert
            // throws, ending it rolls the write back.
            this.roomDatabase.endTransaction();
        }
    }

    @Override
    public List<String> getNamesByWorkSpecId(String str) {
        // The query has one argument slot, bound below, and a null id is bound as NULL.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT name FROM workname WHERE work_spec_id=?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.roomDatabase.assertNotSuspendingTransaction();
        Cursor query = androidx.room.util.DBUtil.query(this.roomDatabase, acquire, false, null);
        try {
            // The list is sized to the row count, and each row adds its first column, the name.
            ArrayList<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released even if reading fails. After
            // release, acquire must not be used again.
            query.close();
            acquire.release();
        }
    }
}

/*
 * Implements AppRemovalCandidateDao on Room for the app_removal_candidates table. insert runs an
 * insert-or-replace through insertAdapter, delete removes by packageName through deleteAdapter,
 * and findByPackageName runs a one-parameter select and maps the first row back into an
 * AppRemovalCandidate. Both adapters are built once in the constructor over the same RoomDatabase
 * and reused on every call. Each write wraps its adapter call in its own transaction.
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

import java.util.Collections;
import java.util.List;

public final class AppRemovalCandidateDao_Impl implements AppRemovalCandidateDao {
    /**
     * Shared by both adapters and the lookup query, so every write and read below goes through
     * this one database instance.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<AppRemovalCandidate> insertAdapter;

    public AppRemovalCandidateDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<AppRemovalCandidate>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 4 follow the column list, and bind below fills them in that
                // order. With OR REPLACE, a row that clashes on a unique key is replaced instead
                // of the insert failing.
                return "INSERT OR REPLACE INTO `app_removal_candidates` (`packageName`,`appName`,`visibleCount`,`lastSeenMsAgo`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppRemovalCandidate value) {
                // A null string is bound as SQL NULL here, so bindString is only reached with a
                // non-null value.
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

                // The two counters are bound with bindLong, which widens them to long.
                stmt.bindLong(3, value.getVisibleCount());

                stmt.bindLong(4, value.getLastSeenMsAgo());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AppRemovalCandidate>(database) {
            @Override
            public String createQuery() {
                // Only packageName is matched, so every other field of the candidate passed to
                // delete is ignored.
                return "DELETE FROM `app_removal_candidates` WHERE `packageName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppRemovalCandidate value) {
                if (value.getPackageName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPackageName());
                }
            }
        };
    }

    @Override
    public void delete(AppRemovalCandidate candidate) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the transaction back.
            this.deleteAdapter.handle(candidate);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(AppRemovalCandidate candidate) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same commit-or-roll-back pattern as delete, so a failed insert is not committed.
            this.insertAdapter.insert(candidate);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public AppRemovalCandidate findByPackageName(String packageName) {
        // The query object comes from a pool sized for one argument and goes back to it through
        // release in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from app_removal_candidates where packageName=?", 1);
        // A null packageName binds NULL, and packageName = NULL is never true in SQL, so the
        // lookup then finds no row and returns null.
        if (packageName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packageName);
        }
        this.database.assertNotSuspendingTransaction();
        AppRemovalCandidate result = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are looked up by name because select * leaves their order to the
            // table definition.
            int packageNameIndex = CursorUtil.getColumnIndex(cursor, "packageName");
            int appNameIndex = CursorUtil.getColumnIndex(cursor, "appName");
            int visibleCountIndex = CursorUtil.getColumnIndex(cursor, "visibleCount");
            int lastSeenMsAgoIndex = CursorUtil.getColumnIndex(cursor, "lastSeenMsAgo");
            // Only the first row is read; with no row the result stays null.
            if (cursor.moveToFirst()) {
                String candidatePackageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                String appName = cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex);
                int visibleCount = cursor.getInt(visibleCountIndex);
                int lastSeenMsAgo = cursor.getInt(lastSeenMsAgoIndex);
                result = new AppRemovalCandidate(candidatePackageName, appName, visibleCount, lastSeenMsAgo);
            }
        } finally {
            // The cursor and the pooled query are released even if reading a column throws.
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * The table needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public final EntityDeletionOrUpdateAdapter<AppRemovalCandidate> deleteAdapter;
}

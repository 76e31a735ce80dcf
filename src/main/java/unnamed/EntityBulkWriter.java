/*
 * Runs one shared prepared statement for one or many entities, binding each through the subclass's
 * bind and summing the row counts that executeUpdateDelete reports. The statement is released in
 * finally, even when binding or execution throws.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public abstract class EntityBulkWriter<T> extends SharedSqliteStatement {

    public EntityBulkWriter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SqliteStatement statement, T t);

    // An empty iterable returns 0 without executing anything; two entities that each affect one
    // row return 2.
    public final int executeAllAndCount(Iterable<? extends T> iterable) {
        SqliteStatement acquire = acquire();
        try {
            int count = 0;
            for (T t : iterable) {
                bind(acquire, t);
                count += acquire.executeUpdateDelete();
            }
            return count;
        } finally {
            release(acquire);
        }
    }

    public final int executeAndCount(T t) {
        SqliteStatement acquire = acquire();
        try {
            bind(acquire, t);
            return acquire.executeUpdateDelete();
        } finally {
            release(acquire);
        }
    }
}

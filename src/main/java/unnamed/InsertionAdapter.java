package unnamed;

import androidx.annotation.RestrictTo;
import androidx.room.RoomDatabase;

/**
 * Insertion adapter provides functionality of insert operation.
 * <p>
 * The clients need to implement {@link #bind(SqliteStatement, Object)} method and implement the
 * binding of the arguments of {@code T} instance.
 *
 * @param <T> The type of the parameter of this insert operation.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class InsertionAdapter<T> extends SharedSqliteStatement {
    /**
     * Creates an InsertionAdapter which can be used to insert entities into the given
     * database.
     *
     * @param database The database instance to insert into.
     */
    public InsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Bind the values in the entity to the SQLite statement.
     *
     * @param statement The SQLite statement that should be bound.
     * @param entity    The entity of which values should be bound to the statement.
     */
    public abstract void bind(SqliteStatement statement, T entity);

    /**
     * Inserts the provided values into the database.
     *
     * @param entities Array of entities to be inserted into the database
     */
    public final void insertAll(Iterable<? extends T> entities) {
        // One shared statement per call, released in finally even if bind or the insert throws.
        final SqliteStatement stmt = acquire();
        try {
            // Every entity rebinds the same statement. No transaction is opened here, so rows
            // inserted before a failure are not undone by this method.
            for (T entity : entities) {
                bind(stmt, entity);
                stmt.executeInsert();
            }
        } finally {
            release(stmt);
        }
    }

    /**
     * Inserts the entity into the database.
     *
     * @param entity Entity to be inserted in the database
     */
    public final void insert(T entity) {
        final SqliteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }

    /**
     * Inserts the entity into the database and returns the new row id.
     *
     * @param entity Entity to be inserted in the database
     * @return The SQLite row id
     */
    public final long insertAndGetId(T entity) {
        final SqliteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            // Returns the row id that executeInsert produces.
            return stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }
}

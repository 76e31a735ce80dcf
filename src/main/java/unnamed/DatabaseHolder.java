/*
 * Keeps a SQLite database so EventStore can reach it later through its Producer callback, which
 * passes the database to EventStore.useDatabase and returns the outcome.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseHolder implements EventStore.Producer {
    public final SQLiteDatabase database;

    public DatabaseHolder(SQLiteDatabase database) {
        this.database = database;
    }

    public static EventStore.Producer create(SQLiteDatabase database) {
        return new DatabaseHolder(database);
    }

    @Override
    public Object produce() {
        return EventStore.useDatabase(this.database);
    }
}

/*
 * Stateless singleton mapper that casts its input to SQLiteDatabase and returns the result of
 * EventDatabase.queryDatabase on it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SqliteDatabaseMapper implements EventDatabase.Mapper {
    public static final SqliteDatabaseMapper INSTANCE = new SqliteDatabaseMapper();

    public static EventDatabase.Mapper getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Input of any other type throws ClassCastException.
        SQLiteDatabase database = (SQLiteDatabase)input;
        return EventDatabase.queryDatabase(database);
    }
}

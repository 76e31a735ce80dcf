/*
 * Wraps one SQL statement as a database function. execute casts its argument to SQLiteDatabase and
 * returns whatever EventDatabaseStore.runStatement gives for that statement and database.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SqlDatabaseAction implements EventDatabaseStore.DatabaseFunction {

    public final String statement;

    public SqlDatabaseAction(String statement) {
        this.statement = statement;
    }

    public static EventDatabaseStore.DatabaseFunction create(String statement) {
        return new SqlDatabaseAction(statement);
    }

    @Override
    public Object execute(Object arg) {
        return EventDatabaseStore.runStatement(statement, (SQLiteDatabase) arg);
    }
}

/*
 * Supplies one shared database callback that builds the schema tables by delegating to
 * DatabaseSchema when a database is first created.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class CreateTablesCallback implements DatabaseSchema.DatabaseCallback {
    public static final CreateTablesCallback INSTANCE = new CreateTablesCallback();

    public static DatabaseSchema.DatabaseCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onDatabaseCreate(SQLiteDatabase db) {
        DatabaseSchema.createTables(db);
    }
}

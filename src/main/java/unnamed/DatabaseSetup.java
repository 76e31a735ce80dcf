/*
 * A single shared database callback that builds the schema by calling DatabaseSchema.createTables
 * when the database is first created.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseSetup implements DatabaseSchema.DatabaseCallback {

    /**
     * A stateless singleton, so every caller of getInstance shares this one object.
     */
    public static final DatabaseSetup INSTANCE = new DatabaseSetup();

    public static DatabaseSchema.DatabaseCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onDatabaseCreate(SQLiteDatabase database) {
        DatabaseSchema.createTables(database);
    }
}

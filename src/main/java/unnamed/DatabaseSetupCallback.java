/*
 * Stateless singleton database callback. When the database is first created, onCreate builds the
 * schema through DatabaseSchema.createSchema, and getInstance hands out the one shared instance.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseSetupCallback implements DatabaseSchema.DatabaseCallback {
    public static final DatabaseSetupCallback INSTANCE;

    static {
        INSTANCE = new DatabaseSetupCallback();
    }

    public static DatabaseSchema.DatabaseCallback getInstance() {
        return DatabaseSetupCallback.INSTANCE;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DatabaseSchema.createSchema(db);
    }
}

/*
 * Wraps a DatabaseSchema and returns its writable database on each get call; create does the same
 * as calling the constructor.
 */
package unnamed;

public final class DatabaseSupplier implements DatabaseAccess.Supplier {
    public final DatabaseSchema helper;

    public DatabaseSupplier(DatabaseSchema databaseSchema) {
        this.helper = databaseSchema;
    }

    public static DatabaseAccess.Supplier create(DatabaseSchema databaseSchema) {
        return new DatabaseSupplier(databaseSchema);
    }

    @Override
    public Object get() {
        return this.helper.getWritableDatabase();
    }
}

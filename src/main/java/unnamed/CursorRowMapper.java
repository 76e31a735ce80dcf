/*
 * Adapts DatabaseStore.readFromCursor to the DatabaseStore.Mapper interface through one shared
 * instance; apply casts its argument to a Cursor.
 */
package unnamed;

import android.database.Cursor;

public final class CursorRowMapper implements DatabaseStore.Mapper {
    public static final CursorRowMapper INSTANCE = new CursorRowMapper();

    public static DatabaseStore.Mapper getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return DatabaseStore.readFromCursor((Cursor) obj);
    }
}

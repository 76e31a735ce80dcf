/*
 * A stateless mapper, shared through a single instance, that converts a Cursor into a CursorStore
 * entry.
 */
package unnamed;

import android.database.Cursor;

public final class CursorMapperSingleton implements CursorStore.Mapper {
    public static final CursorMapperSingleton instance = new CursorMapperSingleton();

    @Override
    public Object map(Object obj) {
        // Any argument that is not a Cursor fails with ClassCastException.
        return CursorStore.fromCursor((Cursor) obj);
    }

    public static CursorStore.Mapper getInstance() {
        return instance;
    }
}

/*
 * Adapts a column map to DatabaseStore.RowMapper: apply casts each input to a Cursor and hands it,
 * with the map, to DatabaseStore.mapRow.
 */
package unnamed;

import android.database.Cursor;

import java.util.Map;

public final class CursorMapper2 implements DatabaseStore.RowMapper {

    public final Map columns;


    public CursorMapper2(Map columns) {
        this.columns = columns;
    }


    public static DatabaseStore.RowMapper create(Map columns) {
        return new CursorMapper2(columns);
    }



    @Override
    public Object apply(Object input) {
        return DatabaseStore.mapRow(columns, (Cursor) input);
    }
}

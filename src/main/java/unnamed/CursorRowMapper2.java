/*
 * Stateless singleton row mapper that casts each row object to a Cursor and converts it with
 * CursorConverter.fromCursor.
 */
package unnamed;

import android.database.Cursor;

public final class CursorRowMapper2 implements CursorConverter.RowMapper {
  public static final CursorRowMapper2 INSTANCE = new CursorRowMapper2();

  public static CursorConverter.RowMapper getInstance() {
    return INSTANCE;
  }

  @Override
  public Object mapRow(Object obj) {
    return CursorConverter.fromCursor((Cursor) obj);
  }
}

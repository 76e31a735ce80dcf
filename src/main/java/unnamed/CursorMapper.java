/*
 * Wraps CursorUtils.mapRows as a CursorUtils.Mapper: apply casts its argument to a Cursor and maps
 * rows with the column list and TransportContext fixed at construction.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

public final class CursorMapper implements CursorUtils.Mapper {
  public final List columnNames;
  public final TransportContext encoder;

  public CursorMapper(List columnNames, TransportContext encoder) {
    this.columnNames = columnNames;
    this.encoder = encoder;
  }

  public static CursorUtils.Mapper create(List columnNames, TransportContext encoder) {
    return new CursorMapper(columnNames, encoder);
  }

  @Override
  public Object apply(Object cursor) {
    return CursorUtils.mapRows(columnNames, encoder, (Cursor) cursor);
  }
}

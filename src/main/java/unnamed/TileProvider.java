/*
 * Supplies EntryRegistry tiles, either one built from a KeyValueStorage or a whole list.
 */
package unnamed;

import java.util.List;

public interface TileProvider {
    EntryRegistry tileFor(KeyValueStorage storage);
    List<EntryRegistry> tiles();
}

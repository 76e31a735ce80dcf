/*
 * Lists EntryRegistry2's entries as items and uses each entry's type as its id, so entries sharing
 * a type share an id.
 */
package unnamed;

import java.util.List;

public class ItemListProvider implements ListItemSource<EntryRegistry2.Entry> {

    @Override
    public List<EntryRegistry2.Entry> getItems() {
        return EntryRegistry2.getEntries();
    }

    @Override
    public int getItemId(EntryRegistry2.Entry item) {
        return item.getType();
    }
}

/*
 * Writes the list as its size at index 0 and then one entry per following index, and reads it back
 * by taking that count and then that many nested entries, appending each one.
 */
package unnamed;

import java.util.LinkedList;

public class ItemList extends LinkedList<ListEntry> implements ResultListener6 {

    @Override
    public void onEventReceived(ValueWriter valueWriter) {
        int counter = 0;
        valueWriter.writeInt(counter++, size());
        for (ListEntry listItem : this) {
            valueWriter.writeObject(counter++, listItem);
        }
    }

    @Override
    public void onStatusChanged(ValueStore valueStore) {
        int counter = 0;
        int size = valueStore.getInt(counter++);

        for (int i = 0; i < size; i++) {
            ListEntry listItem = valueStore.getNested(counter++, ListEntry.class);
            add(listItem);
        }
    }
}

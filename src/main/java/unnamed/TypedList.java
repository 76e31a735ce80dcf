/*
 * Linked list of serializable listeners that writes its size and then each element, and reads them
 * back using the stored item type.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class TypedList<T extends ResultListener6> extends LinkedList<T> implements ResultListener6 {
    public final Class<T> itemType;

    public TypedList(Class<T> type) {
        this.itemType = type;
    }

    public TypedList(Class<T> type, Collection<? extends T> collection) {
        super(collection);
        this.itemType = type;
    }

    public static <T extends ResultListener6> TypedList<T> wrap(List<T> list, Class<T> type) {
        if (list instanceof TypedList) {
            // An existing TypedList is returned as it is and keeps its own item type, even when a
            // different type is passed.
            return (TypedList) list;
        } else {
            return new TypedList(type, list);
        }
    }

    @Override
    public void onEventReceived(ValueWriter writer) {
        // Layout: slot 0 holds the count and the elements fill slots 1 to n, so three items use
        // slots 0 to 3.
        writer.writeInt(0, size());

        int index = 0;
        for (T t : this) {
            writer.writeObject(++index, t);
        }
    }

    @Override
    public void onStatusChanged(ValueStore reader) {
        // Items are appended, so reading into a non-empty list keeps the items it already had.
        int count = reader.getInt(0);
        for (int i = 0; i < count; i++) {
            add(reader.getNested(i + 1, itemType));
        }
    }

}

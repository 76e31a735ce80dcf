/*
 * Sums getSize over every scan entry. An empty iterable gives zero, and the iterable is not closed
 * here.
 */
package unnamed;

import java.util.Iterator;

public final class ItemSizes {
    public static long totalSize(CloseableSizedIterable items) {
        long itemsTotalSize = 0;
        Iterator<ScanEntry> itemIter = items.iterator();

        while (itemIter.hasNext()) {
            itemsTotalSize += itemIter.next().getSize();
        }

        return itemsTotalSize;
    }
}

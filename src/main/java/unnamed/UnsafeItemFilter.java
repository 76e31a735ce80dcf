/*
 * Filters a list of entries and drops those whose status kind is APP_UNSAFE.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class UnsafeItemFilter {

    /**
     * A null list gives null, not an empty list. Otherwise a new LinkedList holds the remaining
     * entries in their original order, and the input list is left unchanged.
     */
    public static List<ListEntry> removeUnsafe(List<ListEntry> itemList) {
        List<ListEntry> result = null;
        if (itemList != null) {
            result = new LinkedList<>();
            for (ListEntry item : itemList) {
                if (!isUnsafe(item)) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    public static boolean isUnsafe(ListEntry item) {
        return item.getStatus().getKind() == ThreatType.Kind.APP_UNSAFE;
    }
}

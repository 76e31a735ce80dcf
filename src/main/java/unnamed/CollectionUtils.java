/*
 * Null-tolerant checks on string collections, where a null collection counts as empty.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Iterator;

public class CollectionUtils {
    /**
     * True for null as well as for an empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Returns false when either argument is null; otherwise scans in iteration order and stops at
     * the first case-insensitive match, e.g. "WiFi" matches "wifi".
     */
    public static boolean containsIgnoreCase(@Nullable Collection<String> collection, String str) {
        boolean z = false;
        if (!(collection == null || str == null)) {
            Iterator<String> it = collection.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().equalsIgnoreCase(str)) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }

    /**
     * Returns false for a null collection; otherwise whether it holds the string, compared with
     * equals.
     */
    public static boolean contains(@Nullable Collection<String> collection, String str) {
        return collection != null && collection.contains(str);
    }
}

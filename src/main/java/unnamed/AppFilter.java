/*
 * Removes entries whose status kind is APP_UNWNT and keeps the others in their original order; a
 * null input yields null rather than an empty list.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class AppFilter {
    public static List<ListEntry> excludeUnwanted(List<ListEntry> list) {
        LinkedList linkedList = null;
        if (list != null) {
            linkedList = new LinkedList();
            for (ListEntry listEntry : list) {
                if (!isUnwanted(listEntry)) {
                    linkedList.add(listEntry);
                }
            }
        }
        return linkedList;
    }

    public static boolean isUnwanted(ListEntry listEntry) {
        return listEntry.getStatus().getKind() == ThreatType.Kind.APP_UNWNT;
    }
}

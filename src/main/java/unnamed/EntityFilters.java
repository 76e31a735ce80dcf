/*
 * Static filters that copy matching AppInfo entries into new LinkedLists: by category, by any
 * shared flag bit, or by required and forbidden state-flag masks. The mask filters cast each entry
 * to InstalledApp to read its state flags.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class EntityFilters {
    public static List<com.quanorix.commoncore.common.entities.AppInfo> filterByCategory(Collection<com.quanorix.commoncore.common.entities.AppInfo> appList, com.quanorix.commoncore.common.entities.AppInfo.Category2 category) {
        List<com.quanorix.commoncore.common.entities.AppInfo> result = new LinkedList();
        if (appList != null) {
            for (com.quanorix.commoncore.common.entities.AppInfo app : appList) {
                // GAME and APPLICATION are matched by the app's type, and every other category by
                // the app's category; category must not be null, since switching on null throws
                // NullPointerException.
                switch (category) {
                    case GAME:
                        if (app.getType() == com.quanorix.commoncore.common.entities.AppInfo.Type.GAME) {
                            result.add(app);
                            break;
                        }
                        break;
                    case APPLICATION:
                        if (app.getType() == com.quanorix.commoncore.common.entities.AppInfo.Type.APPLICATION) {
                            result.add(app);
                            break;
                        }
                        break;
                    default:
                        if (app.getCategory() == category) {
                            result.add(app);
                            break;
                        }
                        // continue acts like break here, because nothing follows the switch in the
                        // loop body.
                        continue;
                }
            }
        }
        return result;
    }

    /**
     * Keeps entries that share at least one bit with flags, e.g. flags 0b0101 keeps an entry with
     * 0b0100; flags 0 keeps nothing, and a null list throws, unlike in the other filters.
     */
    public static List<com.quanorix.commoncore.common.entities.AppInfo> filterByFlags(List<com.quanorix.commoncore.common.entities.AppInfo> list, int flags) {
        InstalledApp entity;
        List list2 = new LinkedList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            entity = (com.quanorix.commoncore.common.entities.AppInfo) it.next();
            if ((entity.getFlags() & flags) != 0) {
                list2.add(entity);
            }
        }
        return list2;
    }

    public static List<com.quanorix.commoncore.common.entities.AppInfo> filterFlagTwo(Collection<com.quanorix.commoncore.common.entities.AppInfo> appList) {
        return filterByFlagMasks(appList, 2, 0);
    }

    public static List<com.quanorix.commoncore.common.entities.AppInfo> filterByFlagMasks(Collection<com.quanorix.commoncore.common.entities.AppInfo> apps, int set, int unset) {
        List<com.quanorix.commoncore.common.entities.AppInfo> result = new LinkedList();
        if (apps != null) {
            for (com.quanorix.commoncore.common.entities.AppInfo app : apps) {
                // Each element must be an InstalledApp, or the cast throws ClassCastException.
                int flags = ((InstalledApp) app).getStateFlags();
                // Every bit in set must be present and no bit in unset: with state flags 6, set 2
                // and unset 32, 6&2 is 2 and 6&32 is 0, so the app is kept; a mask of 0 imposes no
                // condition.
                if ((flags & set) != set) {
                    continue;
                }
                if ((flags & unset) == 0) {
                    result.add(app);
                }
            }
        }
        return result;
    }

    public static List<com.quanorix.commoncore.common.entities.AppInfo> filterWithoutFlag32(Collection<com.quanorix.commoncore.common.entities.AppInfo> apps) {
        return filterByFlagMasks(apps, 0, 32);
    }
}

/*
 * Selects apps whose flags contain every bit of flagsAll and none of flagsNone; null input gives
 * an empty list.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class FilterUtils {
    public static List<InstalledApp> filterByFlags(Collection<InstalledApp> apps, int flagsAll, int flagsNone) {
        List<InstalledApp> result = new LinkedList<InstalledApp>();

        if (apps != null) {
            for (InstalledApp app : apps) {
                // E.g. flagsAll 0b101 and flagsNone 0b010: flags 0b101 pass, 0b111 fail.
                if (((app.getFlags() & flagsAll) == flagsAll)
                        && ((app.getFlags() & flagsNone) == 0)) {
                    result.add(app);
                }
            }
        }

        return result;
    }
}

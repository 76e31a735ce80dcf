/*
 * Supplies fixed defaults for a LegacyPluginSource: fresh empty mutable lists, and an enabled flag
 * that is true whatever source is passed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemListFactory {
    public static List createEmptyItems(LegacyPluginSource source) {
        return new ArrayList();
    }

    public static List createEmptyEntries(LegacyPluginSource source) {
        return new ArrayList();
    }

    public static boolean isAlwaysEnabled(LegacyPluginSource source) {
        return true;
    }

}

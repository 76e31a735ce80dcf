/*
 * Collects the enabled descriptors of an enum lookup, in array order, into a raw list sized to
 * hold every value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemsFilter {

    public static List getEnabledItems(EnumLookup enums) {
        EnumDescriptor[] values = enums.getValueArray();
        List enabledValues = new ArrayList(values.length);
        for (EnumDescriptor options : values) {
            if (options.isEnabled()) {
                enabledValues.add(options);
            }
        }
        return enabledValues;
    }
}

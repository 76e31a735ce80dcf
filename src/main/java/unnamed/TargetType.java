/*
 * Enumerates contact target filters. Each constant pairs a label resource with an integer code,
 * and fromValue maps codes back to constants. The string form is the localized label, and asList
 * returns the constants as a fresh mutable list in declaration order.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public enum TargetType {
    NOT_SELECTED(ContactFilterValues.notSelected, -1), PERSON(ContactFilterValues.person, 3),
    GROUP(ContactFilterValues.group, 5), ALL_UNKNOWN(ContactFilterValues.allUnknown, 0),
    ALL_KNOWN(ContactFilterValues.allKnown, 1), TYPE_ALL(ContactFilterValues.typeAll, 4),
    TYPE_ANONYMOUS(ContactFilterValues.typeAnonymous, 2);

    public int value;
    public int labelRes;

    /**
     * The constructor takes the label resource first and the code second, so
     * PERSON(ContactFilterValues.person, 3) has value 3.
     */
    TargetType(int res, int val) {
        labelRes = res;
        value = val;
    }

    /**
     * This is a linear search by code. For example, fromValue(-1) gives NOT_SELECTED, and an
     * unmatched code such as 6 gives null.
     */
    public static TargetType fromValue(int value) {
        for (TargetType filter : TargetType.values()) {
            if (filter.getValue() == value) {
                return filter;
            }
        }
        return null;
    }

    public static List<TargetType> asList() {
        LinkedList<TargetType> list = new LinkedList<>();
        Collections.addAll(list, TargetType.values());
        return list;
    }


    @Override
    public String toString() {
        return ResourceUtils.getString(labelRes);
    }

    public int getValue() {
        return value;
    }
}

/*
 * Room type converters that store integer lists as separator-joined strings and store severities
 * as their int values, converting each back on read.
 */
package unnamed;

import androidx.room.TypeConverter;

import com.quanorix.ems.connectedhome.core.common.entities.Finding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConnectedHomeConverters {
    /**
     * This is public and non-final, so reassigning it changes how both stored and newly written
     * lists are split and joined.
     */
    public static String SEPARATOR = ";";

    @TypeConverter
    public static List<Integer> fromString(String value) {
        // Only parts that StringUtils.isDigits accepts become integers. Any other part is skipped,
        // so the list read back can be shorter than the one that was stored.
        List<String> parts = StringUtils.splitToList(value, SEPARATOR);
        List<Integer> result = new ArrayList<>();
        for (String part : parts) {
            if (StringUtils.isDigits(part)) {
                result.add(Integer.valueOf(part));
            }
        }
        return result;
    }

    @TypeConverter
    public static String toStringValue(List<Integer> list) {
        return join(list);
    }

    @TypeConverter
    public static int enumToInt(Finding.Severity severity) {
        return severity.getValue();
    }

    /**
     * A null iterable gives an empty string. The separator goes only between items, so [1, 2, 3]
     * becomes "1;2;3" and [5] becomes "5".
     */
    public static String join(Iterable<Integer> iterable) {
        StringBuilder sb = new StringBuilder();
        if (iterable != null) {
            Iterator<Integer> it = iterable.iterator();
            while (it.hasNext()) {
                sb.append(it.next());
                if (it.hasNext()) {
                    sb.append(SEPARATOR);
                }
            }
        }
        return sb.toString();
    }

    @TypeConverter
    public static Finding.Severity intToEnum(int i) {
        return Finding.Severity.fromValue(i);
    }
}

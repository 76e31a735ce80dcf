/*
 * Pairs each name with the int at the same index. A later duplicate name overwrites an earlier
 * one, and a value array shorter than the name array throws.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NameValueMap {
    public Map<String, Integer> valuesByName = new HashMap<>();

    public NameValueMap(int count, String[] strArr, int[] iArr2) {
        for (int i = 0; i < strArr.length; i++) {
            valuesByName.put(strArr[i], iArr2[i]);
        }
    }

    public Map<String, Integer> getValuesByName() {
        return valuesByName;
    }
}

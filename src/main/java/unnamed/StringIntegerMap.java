/*
 * Read-only view over a string-to-integer map; the getters and copyOf never write to it.
 */
package unnamed;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;

public class StringIntegerMap {

    /**
     * Shared empty instance returned by getEmpty.
     */
    public static final StringIntegerMap EMPTY = new StringIntegerMap(new ArrayMap<>());

    public final Map<String, Integer> values;

    public StringIntegerMap(@NonNull Map<String, Integer> values) {
        this.values = values;
    }

    @Nullable
    public Integer getInteger(@NonNull String key) {
        return values.get(key);
    }

    @NonNull
    public Set<String> keys() {
        return values.keySet();
    }

    @NonNull
    public static StringIntegerMap getEmpty() {
        return EMPTY;
    }

    @NonNull
    public static StringIntegerMap copyOf(@NonNull StringIntegerMap map) {
        Map<String, Integer> newMap = new ArrayMap<>();

        for (String key : map.keys()) {
            newMap.put(key, map.getInteger(key));
        }

        return new StringIntegerMap(newMap);
    }
}

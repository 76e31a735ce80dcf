/*
 * StringIntegerMap backed by ArrayMap, with factories for an empty or a copied map and methods to
 * merge in and add entries.
 */
package unnamed;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import java.util.Map;

public class StringIntegerMap2 extends StringIntegerMap {
    public StringIntegerMap2(Map<String, Integer> stringIntegerMap) {
        super(stringIntegerMap);
    }

    @NonNull
    public static StringIntegerMap2 createEmpty() {
        return new StringIntegerMap2(new ArrayMap<>());
    }

    @NonNull
    public static StringIntegerMap2 copyOf2(@NonNull StringIntegerMap other) {
        // The copy gets its own ArrayMap, so later puts on either map do not reach the other.
        ArrayMap<String, Integer> copy = new ArrayMap<>();
        for (String str : other.keys()) {
            copy.put(str, other.getInteger(str));
        }
        return new StringIntegerMap2(copy);
    }

    public void mergeFrom(@NonNull StringIntegerMap other) {
        // Entries from other overwrite equal keys here, and if either side's map is null nothing
        // is merged.
        if (this.values != null && other.values != null) {
            this.values.putAll(other.values);
        }
    }

    public void putValue(@NonNull String key, @NonNull Integer value) {
        this.values.put(key, value);
    }
}

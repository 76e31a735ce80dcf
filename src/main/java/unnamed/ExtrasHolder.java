/*
 * Accumulates values from Bundles into a map under the object's lock and reads one boolean flag
 * back from it.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class ExtrasHolder {
    public final Map<String, Object> extras = new HashMap<>();

    // Keeps the first non-null value seen for each key.
    public final synchronized void mergeFrom(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object currentValue = bundle.get(key);
            if (currentValue != null && extras.get(key) == null) {
                extras.put(key, currentValue);
            }
        }
    }

    public final synchronized boolean isUsingExtractorStream() {
        final Object currentValue = extras.get("usingExtractorStream");
        // A missing key or a value of any other type counts as false; for example, the string
        // "true" gives false.
        if (!(currentValue instanceof Boolean)) {
            return false;
        }
        final Boolean usingExtractorStream = (Boolean) currentValue;
        return usingExtractorStream.booleanValue();
    }
}

package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps for generated component code: they keep insertion order and are sized so that the expected
 * number of entries fits without a resize.
 */
public final class MapFactory {
    public static <K, V> Map<K, V> withCapacity(int expectedSize) {
        // The default load factor is 0.75, so a table of expectedSize / 0.75 + 1 holds them all.
        return new LinkedHashMap<>(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f));
    }
}

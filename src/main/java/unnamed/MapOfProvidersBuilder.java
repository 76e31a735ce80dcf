package unnamed;

import java.util.Collections;
import java.util.Map;

public final class MapOfProvidersBuilder<K, V> {
    public final Map<K, V> map;

    public MapOfProvidersBuilder(int size) {
        map = MapFactory.withCapacity(size);
    }

    public static <K, V> MapOfProvidersBuilder<K, V> withCapacity(int size) {
        return new MapOfProvidersBuilder<>(size);
    }

    /**
     * An empty builder returns the shared emptyMap. Otherwise it returns a read-only view over the
     * builder's own map, so later put calls still show through it.
     */
    public Map<K, V> build() {
        if (map.isEmpty()) {
            return Collections.emptyMap();
        }

        return Collections.unmodifiableMap(map);
    }

    public MapOfProvidersBuilder<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }
}

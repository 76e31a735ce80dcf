/*
 * Adapts a packed key/value array map to the full java.util.Map interface by handing out set and
 * collection views. getCollections lazily builds one anonymous MapCollectionViews whose callbacks
 * read the inherited keyValueArray and size and send writes back through clear, put, removeAt and
 * setValueAt, so the views act on this map's own storage. entrySet, keySet and values all go
 * through that single cached helper, and removeAllOf passes this map to a static helper on
 * MapCollectionViews.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ObjectMapCollections<K, V> extends PackedArrayMap<K, V> implements Map<K, V> {
    /**
     * Stays null until a view is first requested; from then on it holds the one helper that every
     * later view call reuses.
     */
    @Nullable
    public MapCollectionViews<K, V> collections;

    public ObjectMapCollections() {
    }

    public ObjectMapCollections(int i) {
        super(i);
    }

    public ObjectMapCollections(PackedArrayMap map) {
        super(map);
    }

    /**
     * Nothing here is synchronized, so two threads calling this at the same moment could each
     * build and store a helper.
     */
    public final MapCollectionViews<K, V> getCollections() {
        if (this.collections == null) {
            this.collections = new MapCollectionViews<K, V>() {
                @Override // unnamed.MapCollectionViews
                public void clearMap() {
                    ObjectMapCollections.this.clear();
                }

                // Keys and values are stored interleaved: index * 2 is the key, index * 2 + 1 the value
                @Override // unnamed.MapCollectionViews
                public Object getEntryPart(int i, int i2) {
                    // For entry 3, part 1 (the value) is read from slot (3 << 1) + 1 = 7.
                    return ObjectMapCollections.this.keyValueArray[(i << 1) + i2];
                }

                @Override // unnamed.MapCollectionViews
                public Map<K, V> getMap() {
                    return ObjectMapCollections.this;
                }

                @Override // unnamed.MapCollectionViews
                public int getSize() {
                    return ObjectMapCollections.this.size;
                }

                @Override // unnamed.MapCollectionViews
                public int findKeyIndex(Object obj) {
                    return ObjectMapCollections.this.indexOfKey(obj);
                }

                @Override // unnamed.MapCollectionViews
                public int findValueIndex(Object obj) {
                    return ObjectMapCollections.this.indexOfValue(obj);
                }

                @Override // unnamed.MapCollectionViews
                public void putEntry(K k, V v) {
                    ObjectMapCollections.this.put(k, v);
                }

                @Override // unnamed.MapCollectionViews
                public void removeEntryAt(int i) {
                    ObjectMapCollections.this.removeAt(i);
                }

                @Override // unnamed.MapCollectionViews
                public V setEntryValue(int i, V v) {
                    return ObjectMapCollections.this.setValueAt(i, v);
                }
            };
        }
        return this.collections;
    }

    public boolean removeAllOf(@NonNull Collection<?> collection) {
        return MapCollectionViews.removeAllKeys(this, collection);
    }

    @Override // java.util.Map
    public Set<Map.Entry<K, V>> entrySet() {
        return getCollections().getEntrySet();
    }

    @Override // java.util.Map
    public Set<K> keySet() {
        return getCollections().getKeySet();
    }

    @Override // java.util.Map
    public void putAll(Map<? extends K, ? extends V> map) {
        // Capacity is reserved once for the combined size so the loop does not grow the array
        // repeatedly; a key already present is replaced rather than added, so the reservation can
        // exceed the final size, e.g. 4 entries plus 3 incoming with one shared key reserves 7 but
        // ends at 6.
        ensureCapacity(this.size + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override // java.util.Map
    public Collection<V> values() {
        return getCollections().getValues();
    }
}

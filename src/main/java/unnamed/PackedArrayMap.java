package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ConcurrentModificationException;
import java.util.Map;

/**
 * Entry i keeps its hash in hashes[i], its key at keyValueArray[2i] and its value at
 * keyValueArray[2i+1]. Hashes stay sorted ascending, so lookups binary search them, and keys with
 * equal hashes sit in adjacent slots. Whenever size changes during an operation,
 * ConcurrentModificationException is thrown.
 */
public class PackedArrayMap<K, V> {

    /**
     * Capacity of the small cached arrays; the large cached arrays have twice this capacity.
     */
    private static final int BASE_SIZE = 4;

    /**
     * Maximum number of entries to have in the cache.
     */
    private static final int CACHE_SIZE = 10;

    /**
     * Static pools of spare arrays with capacity 8 (big) and 4 (small), shared by every map and
     * guarded by the class lock. A pooled keyValueArray holds the next pooled array in slot 0 and
     * its own hashes array in slot 1.
     */
    @Nullable
    public static Object[] bigCachePool;
    public static int bigCacheSize;
    @Nullable
    public static Object[] smallCachePool;
    public static int smallCacheSize;
    public int[] hashes;
    /**
     * Alternating key/value pairs in this map.
     */
    public Object[] keyValueArray;
    public int size;

    /**
     * Create a new empty ArrayMap.  The default capacity of an array map is 0, and
     * will grow once items are added to it.
     */
    public PackedArrayMap() {
        hashes = ArrayUtils2.EMPTY_INTS;
        keyValueArray = ArrayUtils2.EMPTY_OBJECTS;
        size = 0;
    }

    /**
     * Create a new ArrayMap with a preallocated initial capacity.
     *
     * @param capacity The initial capacity of the map.
     */
    public PackedArrayMap(int capacity) {
        // A capacity of 4 or 8 may reuse pooled arrays instead of allocating new ones.
        if (capacity == 0) {
            hashes = ArrayUtils2.EMPTY_INTS;
            keyValueArray = ArrayUtils2.EMPTY_OBJECTS;
        } else {
            allocArrays(capacity);
        }
        size = 0;
    }

    /**
     * Create a new ArrayMap with the mappings from the given ArrayMap.
     */
    public PackedArrayMap(@Nullable PackedArrayMap<K, V> map) {
        this();
        if (map != null) {
            putAllFrom(map);
        }
    }

    /**
     * Make the array map empty.  All storage is released.
     */
    public void clear() {
        // The fields switch to the empty arrays before the old ones go to the pool, so this map
        // never refers to pooled storage.
        if (size > 0) {
            final int[] ohashes = hashes;
            final Object[] oarray = keyValueArray;
            final int osize = size;
            hashes = ArrayUtils2.EMPTY_INTS;
            keyValueArray = ArrayUtils2.EMPTY_OBJECTS;
            size = 0;
            freeArrays(ohashes, oarray, osize);
        }
        if (size > 0) {
            // Bad!  Concurrent modification.
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Ensure the array map can hold at least <var>minimumCapacity</var>
     * items.
     */
    public void ensureCapacity(int minimumCapacity) {
        final int osize = size;
        // Capacity only grows. A smaller or equal minimum leaves the arrays and the size
        // untouched.
        if (hashes.length < minimumCapacity) {
            final int[] ohashes = hashes;
            final Object[] oarray = keyValueArray;
            allocArrays(minimumCapacity);
            if (size > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, osize);
                // There are two object slots per entry, so 3 entries copy 6 slots.
                System.arraycopy(oarray, 0, keyValueArray, 0, osize << 1);
            }
            // Old arrays of capacity 4 or 8 may return to the pool. Arrays of any other capacity
            // are simply dropped.
            freeArrays(ohashes, oarray, osize);
        }
        if (size != osize) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Check whether a key exists in the array.
     *
     * @param key The key to search for.
     * @return Returns true if the key exists, else false.
     */
    public boolean containsKey(@Nullable Object key) {
        return indexOfKey(key) >= 0;
    }

    /**
     * Check whether a value exists in the array.  This requires a linear search
     * through the entire array.
     *
     * @param value The value to search for.
     * @return Returns true if the value exists, else false.
     */
    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    /**
     * Returns the index of a key in the set.
     *
     * @param key The key to search for.
     * @param hash The hash of the key.
     * @return Returns the index of the key if it exists, else a negative integer.
     */
    public int indexOfKeyWithHash(Object key, int hash) {
        final int N = size;

        // Important fast case: if nothing is in here, nothing to look for.
        if (N == 0) {
            return -1;
        }

        // A negative result means no entry has this hash. put() turns it into the insertion point
        // with ~.
        int index = binarySearchHashes(hashes, N, hash);

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (key.equals(keyValueArray[index<<1])) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        // When the loop ends, end is one past the last entry with this hash. A missing key is then
        // inserted after the whole run of equal hashes. Example: hashes [3,5,5,7] and an absent
        // key with hash 5 gives end 3, so the method returns ~3 = -4.
        for (end = index + 1; end < N && hashes[end] == hash; end++) {
            if (key.equals(keyValueArray[end<<1])) return end;
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (key.equals(keyValueArray[i<<1])) return i;
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go, at the end of the hash chain.
        return ~end;
    }

    /**
     * Returns an index for which {@link #valueAt} would return the
     * specified value, or -1 if no keys map to the specified value.
     * Beware that this is a linear search, unlike lookups by key,
     * and that multiple keys can map to the same value and this will
     * find only one of them.
     */
    int indexOfValue(Object value) {
        // Values occupy the odd slots, and i>>1 maps a slot back to an entry. For example, slot 5
        // is entry 2.
        final int N = size*2;
        final Object[] array = keyValueArray;
        if (value == null) {
            for (int i=1; i<N; i+=2) {
                if (array[i] == null) {
                    return i>>1;
                }
            }
        } else {
            for (int i=1; i<N; i+=2) {
                if (value.equals(array[i])) {
                    return i>>1;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // A PackedArrayMap can equal any Map with the same mappings. A null value counts as
        // matching only if the other map really contains the key. Exceptions thrown by the other
        // map's get/containsKey make the maps unequal.
        if (object instanceof PackedArrayMap) {
            PackedArrayMap<?,?> map = (PackedArrayMap<?,?>) object;
            if (size() != map.size()) {
                return false;
            }

            try {
                for (int i=0; i<size; i++) {
                    K key = keyAt(i);
                    V mine = valueAt(i);
                    Object theirs = map.get(key);
                    if (mine == null) {
                        if (theirs != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else if (!mine.equals(theirs)) {
                        return false;
                    }
                }
            } catch (NullPointerException ignored) {
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }
        } else if (object instanceof Map) {
            Map<?,?> map = (Map<?,?>) object;
            if (size() != map.size()) {
                return false;
            }

            try {
                for (int i=0; i<size; i++) {
                    K key = keyAt(i);
                    V mine = valueAt(i);
                    Object theirs = map.get(key);
                    if (mine == null) {
                        if (theirs != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else if (!mine.equals(theirs)) {
                        return false;
                    }
                }
            } catch (NullPointerException ignored) {
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only sizes 4 and 8 are taken from the pools. Slots 0 and 1 of a pooled array hold the link
     * and the hashes, so both are cleared before the array is used.
     */
    private void allocArrays(final int size) {
        if (size == (BASE_SIZE * 2)) {
            synchronized (PackedArrayMap.class) {
                if (bigCachePool != null) {
                    final Object[] array = bigCachePool;
                    keyValueArray = array;
                    bigCachePool = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    array[0] = array[1] = null;
                    bigCacheSize--;
                    return;
                }
            }
        } else if (size == BASE_SIZE) {
            synchronized (PackedArrayMap.class) {
                if (smallCachePool != null) {
                    final Object[] array = smallCachePool;
                    keyValueArray = array;
                    smallCachePool = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    array[0] = array[1] = null;
                    smallCacheSize--;
                    return;
                }
            }
        }

        hashes = new int[size];
        keyValueArray = new Object[size<<1];
    }

    public int indexOfKey(@Nullable Object key) {
        return key == null ? indexOfNullKey() : indexOfKeyWithHash(key, key.hashCode());
    }

    /**
     * The index is out of range only when N exceeds hashes.length, meaning size and hashes no
     * longer agree.
     */
    public static int binarySearchHashes(int[] hashes, int N, int hash) {
        try {
            return ArrayUtils2.binarySearch(hashes, N, hash);
        } catch (ArrayIndexOutOfBoundsException e) {
            // An out-of-range index means the map was modified concurrently.
            throw new ConcurrentModificationException();
        }

    }

    /**
     * A null key is stored with hash 0, so it shares a run with keys whose hashCode() is 0 and is
     * matched by identity with null.
     */
    public int indexOfNullKey() {
        final int N = size;

        // Important fast case: if nothing is in here, nothing to look for.
        if (N == 0) {
            return -1;
        }

        int index = binarySearchHashes(hashes, N, 0);

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (null == keyValueArray[index<<1]) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        for (end = index + 1; end < N && hashes[end] == 0; end++) {
            if (null == keyValueArray[end << 1]) return end;
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && hashes[i] == 0; i--) {
            if (null == keyValueArray[i << 1]) return i;
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go, at the end of the hash chain.
        return ~end;
    }

    /**
     * Returns the hash code for this map.
     */
    @Override
    public int hashCode() {
        // The total is the sum of (key hash XOR value hash) per entry, with null giving 0. This is
        // the same formula java.util.Map uses, so it stays consistent with equals() against a Map.
        final int[] hashes = this.hashes;
        final Object[] array = keyValueArray;
        int result = 0;
        for (int i = 0, v = 1, s = size; i < s; i++, v+=2) {
            Object value = array[v];
            result += hashes[i] ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    /**
     * Return the key at the given index in the array.
     *
     * @param index The desired index, must be between 0 and {@link #size()}-1.
     * @return Returns the key stored at the given index.
     */
    public K keyAt(int index) {
        return (K) keyValueArray[index << 1];
    }

    /**
     * Return true if the collection contains no elements.
     */
    public boolean isEmpty() {
        return size <= 0;
    }

    /**
     * Perform a {@link #put} of all key/value pairs in <var>array</var>
     *
     * @param array The array whose contents are to be retrieved.
     */
    public void putAllFrom(@NonNull PackedArrayMap<? extends K, ? extends V> array) {
        // An empty destination copies the source arrays directly, since they are already sorted.
        // Otherwise each put() keeps the order and replaces duplicate keys. Because duplicates
        // don't add entries, size + N is only an upper bound on the capacity needed.
        final int N = array.size;
        ensureCapacity(size + N);
        if (size == 0) {
            if (N > 0) {
                System.arraycopy(array.hashes, 0, hashes, 0, N);
                System.arraycopy(array.keyValueArray, 0, keyValueArray, 0, N << 1);
                size = N;
            }
        } else {
            for (int i = 0; i < N; i++) {
                put(array.keyAt(i), array.valueAt(i));
            }
        }
    }

    /**
     * At most CACHE_SIZE (10) arrays are kept per pool. When a pool is full, or the capacity is
     * not 4 or 8, nothing is kept. Slots from 2 up to 2*size-1 are nulled so that pooled arrays
     * hold no stale keys or values.
     */
    public static void freeArrays(final int[] hashes, final Object[] array, final int size) {
        if (hashes.length == (BASE_SIZE * 2)) {
            synchronized (PackedArrayMap.class) {
                if (bigCacheSize < CACHE_SIZE) {
                    array[0] = bigCachePool;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    bigCachePool = array;
                    bigCacheSize++;
                }
            }
        } else if (hashes.length == BASE_SIZE) {
            synchronized (PackedArrayMap.class) {
                if (smallCacheSize < CACHE_SIZE) {
                    array[0] = smallCachePool;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    smallCachePool = array;
                    smallCacheSize++;
                }
            }
        }
    }

    /**
     * Remove the key/value mapping at the given index.
     *
     * @param index The desired index, must be between 0 and {@link #size()}-1.
     * @return Returns the value that was stored at this index.
     */
    public V removeAt(int index) {
        final Object oldValue = keyValueArray[(index << 1) + 1];
        final int osize = size;
        final int nsize;
        // Removing the last entry releases the storage and returns to the shared empty arrays.
        if (osize <= 1) {
            // Now empty.
            freeArrays(hashes, keyValueArray, osize);
            hashes = ArrayUtils2.EMPTY_INTS;
            keyValueArray = ArrayUtils2.EMPTY_OBJECTS;
            nsize = 0;
        } else {
            nsize = osize - 1;
            // The arrays shrink only when their capacity is above 8 and fewer than a third of it
            // is used. The new capacity is 1.5 times the old size, with a floor of 8. Example:
            // capacity 30 and size 9 gives new capacity 13.
            if (hashes.length > (BASE_SIZE * 2) && size < hashes.length / 3) {
                // Shrunk enough to reduce size of arrays, but never below
                // (BASE_SIZE*2).
                final int n = osize > (BASE_SIZE * 2) ? (osize + (osize >> 1)) : (BASE_SIZE * 2);

                final int[] ohashes = hashes;
                final Object[] oarray = keyValueArray;
                allocArrays(n);

                if (osize != size) {
                    throw new ConcurrentModificationException();
                }

                if (index > 0) {
                    System.arraycopy(ohashes, 0, hashes, 0, index);
                    System.arraycopy(oarray, 0, keyValueArray, 0, index << 1);
                }
                if (index < nsize) {
                    // Entries after the removed one shift down by one, which keeps hashes sorted.
                    System.arraycopy(ohashes, index + 1, hashes, index, nsize - index);
                    System.arraycopy(oarray, (index + 1) << 1, keyValueArray, index << 1,
                            (nsize - index) << 1);
                }
            } else {
                if (index < nsize) {
                    System.arraycopy(hashes, index + 1, hashes, index, nsize - index);
                    System.arraycopy(keyValueArray, (index + 1) << 1, keyValueArray, index << 1,
                            (nsize - index) << 1);
                }
                // The vacated last pair is nulled so the array does not keep the removed key and
                // value alive.
                keyValueArray[nsize << 1] = null;
                keyValueArray[(nsize << 1) + 1] = null;
            }
        }
        if (osize != size) {
            throw new ConcurrentModificationException();
        }
        size = nsize;
        return (V) oldValue;
    }

    /**
     * Set the value at a given index in the array.
     *
     * @param index The desired index, must be between 0 and {@link #size()}-1.
     * @param value The new value to store at this index.
     * @return Returns the previous value at the given index.
     */
    public V setValueAt(int index, V value) {
        // Converts the entry index into its value slot, 2*index + 1.
        index = (index << 1) + 1;
        final V old = (V) keyValueArray[index];
        keyValueArray[index] = value;
        return old;
    }

    /**
     * Return the value at the given index in the array.
     *
     * @param index The desired index, must be between 0 and {@link #size()}-1.
     * @return Returns the value stored at the given index.
     */
    public V valueAt(int index) {
        return (V) keyValueArray[(index << 1) + 1];
    }

    /**
     * Add a new value to the array map.
     *
     * @param key   The key under which to store the value.
     * @param value The value to store for the given key.
     * @return Returns the old value that was stored for the given key, or null if there
     * was no such key.
     */
    @Nullable
    public V put(K key, V value) {
        final int osize = size;
        final int hash;
        int index;
        if (key == null) {
            hash = 0;
            index = indexOfNullKey();
        } else {
            hash = key.hashCode();
            index = indexOfKeyWithHash(key, hash);
        }
        // An existing key keeps its position. Only the value is replaced, and the old one is
        // returned.
        if (index >= 0) {
            index = (index << 1) + 1;
            final V old = (V) keyValueArray[index];
            keyValueArray[index] = value;
            return old;
        }

        index = ~index;
        if (osize >= hashes.length) {
            // Growth steps: 0 to 4, 4 to 8, then 1.5 times. Example: 8 to 12, then 12 to 18.
            final int n = osize >= (BASE_SIZE * 2) ? (osize + (osize >> 1))
                    : (osize >= BASE_SIZE ? (BASE_SIZE * 2) : BASE_SIZE);

            final int[] ohashes = hashes;
            final Object[] oarray = keyValueArray;
            allocArrays(n);

            if (osize != size) {
                throw new ConcurrentModificationException();
            }

            if (hashes.length > 0) {
                // The old arrays are full at this point (osize equals their capacity), so copying
                // their whole length copies exactly the live entries.
                System.arraycopy(ohashes, 0, hashes, 0, ohashes.length);
                System.arraycopy(oarray, 0, keyValueArray, 0, oarray.length);
            }

            freeArrays(ohashes, oarray, osize);
        }

        // Entries from index onward shift up one slot to make room while keeping hashes sorted.
        if (index < osize) {
            System.arraycopy(hashes, index, hashes, index + 1, osize - index);
            System.arraycopy(keyValueArray, index << 1, keyValueArray, (index + 1) << 1,
                    (size - index) << 1);
        }

        if (osize == size && index < hashes.length) {
            hashes[index] = hash;
            keyValueArray[index <<1] = key;
            keyValueArray[(index <<1) + 1] = value;
            size++;
        } else {
            throw new ConcurrentModificationException();
        }
        return null;
    }

    @Nullable
    public V putIfAbsent(K key, V value) {
        // A key mapped to null counts as absent and is overwritten. The existing value is returned
        // only when it is non-null.
        V mapValue = get(key);
        if (mapValue == null) {
            mapValue = put(key, value);
        }

        return mapValue;
    }

    /**
     * Remove an existing key from the array map.
     *
     * @param key The key of the mapping to remove.
     * @return Returns the value that was stored under the key, or null if there
     * was no such key.
     */
    @Nullable
    public V remove(Object key) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return removeAt(index);
        }

        return null;
    }

    /**
     * Replace an existing value in the array map with a new one.  If the given key does not exist,
     * nothing happens.
     *
     * @param key   The key whose value should be replaced.
     * @param value The new value for the key.
     * @return Returns the previous value mapped from {@code key}, or {@code null} if none.
     */
    @Nullable
    public V replace(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }

        return null;
    }

    /**
     * Returns the value for a key if it exists, otherwise a default value is returned.
     *
     * @param key A key to retrieve
     * @param defaultValue The default value to be returned
     * @return the value for key if it exists, otherwise defaultValue
     */
    public V getOrDefault(Object key, V defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? (V) keyValueArray[(index << 1) + 1] : defaultValue;
    }

    /**
     * Return the number of items in this array map.
     */
    public int size() {
        return size;
    }

    /**
     * Returns an existing value for the specified key, or null if no value for the key exists.
     */
    @Nullable
    public V get(Object key) {
        return getOrDefault(key, null);
    }

    /**
     * Remove an existing key from the array map only if it is mapped to the given value.
     *
     * @param key The key of the mapping to remove.
     * @param value The value expected to be mapped to the key.
     * @return Returns {@code true} if the mapping was removed.
     */
    public boolean remove(Object key, Object value) {
        final int index = indexOfKey(key);
        if (index >= 0) {
            Object mapValue = valueAt(index);
            // Matches by identity or equals(). A null expected value matches only a key mapped to
            // null.
            if (value == mapValue || (value != null && value.equals(mapValue))) {
                removeAt(index);
                return true;
            }
        }

        return false;
    }

    /**
     * Replace an existing value in the array map with a new one, but only
     * if it is currently mapped to some value and that value equals {@code oldValue}.
     *
     * @param key The key whose value should be replaced.
     * @param oldValue The expected old value to be replaced.
     * @param newValue The new value for the key.
     * @return Returns {@code true} if the value was replaced.
     */
    public boolean replace(K key, V oldValue, V newValue) {
        int index = indexOfKey(key);
        if (index >= 0) {
            Object mapValue = valueAt(index);
            if (mapValue == oldValue || (oldValue != null && oldValue.equals(mapValue))) {
                setValueAt(index, newValue);
                return true;
            }
        }

        return false;
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation composes a string by iterating over its mappings. If
     * this map contains itself as a key or a value, the string "(this Map)"
     * will appear in its place.
     */
    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i=0; i<size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            Object key = keyAt(i);
            // A map that contains itself is printed as "(this Map)" rather than recursing into its
            // own toString().
            if (key != this) {
                buffer.append(key);
            } else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            Object value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}

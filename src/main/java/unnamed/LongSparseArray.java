package unnamed;

import androidx.annotation.Nullable;

/**
 * Sorted long keys with parallel values. Removal only marks a slot with DELETED and sets mGarbage.
 * gc() compacts lazily before size and index reads. No method synchronizes, so callers must
 * serialize access.
 */
public class LongSparseArray<E> implements Cloneable {
    /**
     * Compared by identity. The key of a marked slot stays in mKeys, so binary search over mKeys
     * still works.
     */
    public static final Object DELETED = new Object();
    public boolean mGarbage = false;
    public long[] mKeys;
    public int mSize;
    public Object[] mValues;

    /**
     * Creates a new SparseArray containing no mappings.
     */
    public LongSparseArray() {
        this(10);
    }

    /**
     * Creates a new SparseArray containing no mappings that will not
     * require any additional memory allocation to store the specified
     * number of mappings.  If you supply an initial capacity of 0, the
     * sparse array will be initialized with a light-weight representation
     * not requiring any additional array allocations.
     */
    public LongSparseArray(int initialCapacity) {
        // Capacity 0 shares the empty arrays and allocates nothing until the first insert grows
        // them.
        if (initialCapacity == 0) {
            mKeys = ArrayUtils2.EMPTY_LONGS;
            mValues = ArrayUtils2.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayUtils2.idealArraySize(initialCapacity);
            mKeys = new long[initialCapacity];
            mValues = new Object[initialCapacity];
        }
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where
     * the key is greater than all existing keys in the array.
     */
    public void append(long key, E value) {
        // The fast path only applies when key is above the last key. Anything else goes through
        // put, which keeps the order and replaces duplicates.
        if (mSize != 0 && key <= mKeys[mSize - 1]) {
            put(key, value);
            return;
        }
        // Compacts only when full, so slots freed by deletion are reused before growing.
        if (mGarbage && mSize >= mKeys.length) {
            gc();
        }

        final int pos = mSize;
        if (pos >= mKeys.length) {
            final int n = ArrayUtils2.idealArraySize(pos + 1);

            final long[] nkeys = new long[n];
            final Object[] nvalues = new Object[n];

            System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
            System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

            mKeys = nkeys;
            mValues = nvalues;
        }

        mKeys[pos] = key;
        mValues[pos] = value;
        mSize = pos + 1;
    }

    /**
     * Removes all key-value mappings from this SparseArray.
     */
    public void clear() {
        final int n = mSize;
        final Object[] values = mValues;

        // Values are nulled so they can be collected. Keys past mSize are never read, so they are
        // left as they are, and capacity is kept.
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        mSize = 0;
        mGarbage = false;
    }

    /**
     * Creates and returns a copy of this SparseArray. The key and value objects are not copied.
     */
    @Override
    public LongSparseArray<E> clone() {
        LongSparseArray<E> clone = null;
        try {
            clone = (LongSparseArray<E>) super.clone();
            // Copies the arrays so later puts on either object leave the other alone. DELETED
            // markers and mGarbage carry over.
            clone.mKeys = mKeys.clone();
            clone.mValues = mValues.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Garbage collects the data array, removing any deleted items.
     */
    public final void gc() {
        // Stable compaction that keeps key order. Example: values [a, DELETED, b] become [a, b,
        // null] and mSize goes from 3 to 2.
        int n = mSize;
        int o = 0;
        long[] keys = mKeys;
        Object[] values = mValues;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // Clears the vacated slot so nothing past mSize holds a reference.
                    values[i] = null;
                }

                o++;
            }
        }

        mGarbage = false;
        mSize = o;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    @Nullable
    public E get(long key) {
        return get(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    public E get(long key, E valueIfKeyNotFound) {
        // Does not compact. A marked slot is still found by the search and is treated as absent.
        int i = ArrayUtils2.binarySearch(mKeys, mSize, key);
        if (i < 0 || mValues[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) mValues[i];
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void delete(long key) {
        // Marking instead of shifting keeps delete to one search with no array move. Deleting
        // again does nothing.
        final int i = ArrayUtils2.binarySearch(mKeys, mSize, key);

        if (i >= 0) {
            if (mValues[i] != DELETED) {
                mValues[i] = DELETED;
                mGarbage = true;
            }
        }
    }

    /**
     * Removes the mapping at the given index.
     */
    public void removeAt(int index) {
        // Does not compact first, so index addresses raw slots. Nothing shifts, so indices
        // obtained before a run of removeAt calls stay valid until the next read compacts.
        if (mValues[index] != DELETED) {
            mValues[index] = DELETED;
            mGarbage = true;
        }
    }

    /**
     * Returns an index for which {@link #keyAt} would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     */
    public int indexOfKey(long key) {
        // Compacts first so the index matches keyAt and valueAt.
        if (mGarbage) {
            gc();
        }

        // A negative result is the bitwise complement of the insertion point.
        return ArrayUtils2.binarySearch(mKeys, mSize, key);
    }

    /**
     * Given an index in the range <code>0...size() - 1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     * <p>
     * <p>The keys corresponding to indices in ascending order are guaranteed to
     * be in ascending order, e.g., <code>keyAt(0)</code> will return the
     * smallest key and <code>keyAt(size()-1)</code> will return the largest
     * key.</p>
     */
    public long keyAt(int index) {
        if (mGarbage) {
            gc();
        }

        return mKeys[index];
    }

    /**
     * Given an index in the range <code>0...size() - 1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     * <p>
     * <p>The values corresponding to indices in ascending order are guaranteed
     * to be associated with keys in ascending order, e.g.,
     * <code>valueAt(0)</code> will return the value associated with the
     * smallest key and <code>valueAt(size()-1)</code> will return the value
     * associated with the largest key.</p>
     */
    public E valueAt(int index) {
        if (mGarbage) {
            gc();
        }
        return (E) mValues[index];
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void put(long key, E value) {
        int i = ArrayUtils2.binarySearch(mKeys, mSize, key);

        if (i >= 0) {
            mValues[i] = value;
        } else {
            // Example: keys [2, 5], key 4. The search returns ~1, so i is 1.
            i = ~i;

            // keys[i-1] < key < keys[i], so overwriting a marked slot at i keeps the keys
            // ascending.
            if (i < mSize && mValues[i] == DELETED) {
                mKeys[i] = key;
                mValues[i] = value;
                return;
            }

            // Compacts only when a grow would otherwise be needed.
            if (mGarbage && mSize >= mKeys.length) {
                gc();

                // Search again because indices may have changed.
                i = ~ArrayUtils2.binarySearch(mKeys, mSize, key);
            }

            if (mSize >= mKeys.length) {
                int n = ArrayUtils2.idealArraySize(mSize + 1);

                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

                mKeys = nkeys;
                mValues = nvalues;
            }

            // Shifts the tail right by one to open slot i.
            if (mSize - i != 0) {
                System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
                System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
            }

            mKeys[i] = key;
            mValues[i] = value;
            mSize++;
        }
    }

    /**
     * Returns the number of key-value mappings that this SparseArray
     * currently stores.
     */
    public int size() {
        if (mGarbage) {
            gc();
        }

        return mSize;
    }

    /**
     * Returns the proper String representation of this SparseArray.
     */
    @Override
    public String toString() {
        // size() compacts, so mSize below is the live count.
        if (size() <= 0) {
            return "{}";
        }

        // A starting capacity only; the builder grows as needed.
        final StringBuilder buffer = new StringBuilder(mSize * 28);

        buffer.append('{');
        for (int i = 0; i < mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }

            final long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');

            final E value = valueAt(i);
            // Avoids endless recursion when the map contains itself.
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

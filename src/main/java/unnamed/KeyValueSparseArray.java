/*
 * Maps int keys to values using two parallel arrays kept sorted by key, so lookups use binary
 * search. A slot whose value is DELETED_MARKER counts as absent. While garbageFlag is set, gc
 * compacts such slots away before index-based access (keyAt, valueAt, sizeOf) or before the arrays
 * grow. put appends directly when the new key is larger than the last key and otherwise hands off
 * to insertValue.
 */
package unnamed;

import androidx.annotation.Nullable;

public class KeyValueSparseArray<E> implements Cloneable {
    /**
     * Sentinel value that marks a slot as removed. It is compared by identity and is never
     * returned by get.
     */
    public static final Object DELETED_MARKER = new Object();
    public boolean garbageFlag;
    public int[] keys;
    /**
     * Number of slots in use, counting marked slots until gc removes them.
     */
    public int size;
    public Object[] values;

    public KeyValueSparseArray() {
        this(10);
    }

    public void put(int i, E e) {
        int i2 = this.size;
        // A key at or below the current last key goes to the sorted insert. A larger key is
        // appended, which keeps the order. For example, with keys {3,7}, put(9) appends at index
        // 2, while put(5) is inserted at index 1.
        if (i2 != 0 && i <= this.keys[i2 - 1]) {
            insertValue(i, e);
            return;
        }
        boolean z = this.garbageFlag;
        // Compacting first may free space and avoid growing the arrays.
        if (z && i2 >= this.keys.length) {
            gc();
        }
        int i3 = this.size;
        if (i3 >= this.keys.length) {
            // Grows both arrays to the same new length and copies the old contents, so keys and
            // values stay aligned.
            int idealArraySize = ArrayUtils2.idealArraySize(i3 + 1);
            int[] iArr = new int[idealArraySize];
            Object[] objArr = new Object[idealArraySize];
            int[] iArr2 = this.keys;
            System.arraycopy(iArr2, 0, iArr, 0, iArr2.length);
            Object[] objArr2 = this.values;
            System.arraycopy(objArr2, 0, objArr, 0, objArr2.length);
            this.keys = iArr;
            this.values = objArr;
        }
        this.keys[i3] = i;
        this.values[i3] = e;
        this.size = i3 + 1;
    }

    public void clear() {
        int i = this.size;
        Object[] objArr = this.values;
        for (int i2 = 0; i2 < i; i2++) {
            // Values are nulled to release references. Old keys stay behind, but nothing reads
            // slots at or beyond size.
            objArr[i2] = null;
        }
        this.size = 0;
        this.garbageFlag = false;
    }

    @Override
    public KeyValueSparseArray<E> clone() {
        try {
            KeyValueSparseArray<E> cast = (KeyValueSparseArray) super.clone();
            // The arrays are copied so the clone does not share storage with the original. The
            // value objects themselves are shared.
            cast.keys = (int[]) this.keys.clone();
            cast.values = (Object[]) this.values.clone();
            return cast;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public KeyValueSparseArray(int i) {
        this.garbageFlag = false;
        // A capacity of 0 uses the shared empty arrays, and the first insert then grows them.
        if (i == 0) {
            this.keys = ArrayUtils2.EMPTY_INTS;
            this.values = ArrayUtils2.EMPTY_OBJECTS;
            return;
        }
        int idealArraySize = ArrayUtils2.idealArraySize(i);
        this.keys = new int[idealArraySize];
        this.values = new Object[idealArraySize];
    }

    public final void gc() {
        int i = this.size;
        int[] iArr = this.keys;
        Object[] objArr = this.values;
        int i2 = 0;
        // Moves each unmarked entry down over the marked ones. For example, keys {1,2,3} with
        // values {a, MARKER, c} become {1,3} and {a,c} with size 2, and the vacated value slot is
        // nulled.
        for (int i3 = 0; i3 < i; i3++) {
            Object obj = objArr[i3];
            if (obj != DELETED_MARKER) {
                if (i3 != i2) {
                    iArr[i2] = iArr[i3];
                    objArr[i2] = obj;
                    objArr[i3] = null;
                }
                i2++;
            }
        }
        this.garbageFlag = false;
        this.size = i2;
    }

    @Nullable
    public E get(int i) {
        return getOrDefault(i, null);
    }

    public E getOrDefault(int i, E e) {
        E e2;
        int binarySearchKey = ArrayUtils2.binarySearch(this.keys, this.size, i);
        // A missing key or a marked slot both give back the caller's default.
        return (binarySearchKey < 0 || (e2 = (E) this.values[binarySearchKey]) == DELETED_MARKER) ? e : e2;
    }

    public int keyAt(int i) {
        if (this.garbageFlag) {
            gc();
        }
        return this.keys[i];
    }

    public void insertValue(int i, E e) {
        int binarySearchKey = ArrayUtils2.binarySearch(this.keys, this.size, i);
        if (binarySearchKey >= 0) {
            this.values[binarySearchKey] = e;
            return;
        }
        // A negative search result encodes the insertion point, and flipping its bits recovers it.
        // For example, searching 5 in {3,7} gives ~1, so i2 is 1.
        int i2 = binarySearchKey ^ (-1);
        int i3 = this.size;
        if (i2 < i3) {
            Object[] objArr = this.values;
            // If the insertion point holds a marked slot, that slot is reused in place, which
            // keeps the order without shifting anything.
            if (objArr[i2] == DELETED_MARKER) {
                this.keys[i2] = i;
                objArr[i2] = e;
                return;
            }
        }
        if (this.garbageFlag && i3 >= this.keys.length) {
            gc();
            // gc moves entries, so the insertion point has to be searched again.
            i2 = ArrayUtils2.binarySearch(this.keys, this.size, i) ^ (-1);
        }
        int i4 = this.size;
        if (i4 >= this.keys.length) {
            int idealArraySize = ArrayUtils2.idealArraySize(i4 + 1);
            int[] iArr = new int[idealArraySize];
            Object[] objArr2 = new Object[idealArraySize];
            int[] iArr2 = this.keys;
            System.arraycopy(iArr2, 0, iArr, 0, iArr2.length);
            Object[] objArr3 = this.values;
            System.arraycopy(objArr3, 0, objArr2, 0, objArr3.length);
            this.keys = iArr;
            this.values = objArr2;
        }
        int i5 = this.size;
        // Shifts the tail one place right in both arrays to open a slot at i2, unless i2 is the
        // end.
        if (i5 - i2 != 0) {
            int[] iArr3 = this.keys;
            int i6 = i2 + 1;
            System.arraycopy(iArr3, i2, iArr3, i6, i5 - i2);
            Object[] objArr4 = this.values;
            System.arraycopy(objArr4, i2, objArr4, i6, this.size - i2);
        }
        this.keys[i2] = i;
        this.values[i2] = e;
        this.size++;
    }

    public int sizeOf() {
        if (this.garbageFlag) {
            gc();
        }
        return this.size;
    }

    public E valueAt(int i) {
        if (this.garbageFlag) {
            gc();
        }
        return (E) this.values[i];
    }

    @Override
    public String toString() {
        // sizeOf runs gc first, so the loop indices below address only live entries.
        if (sizeOf() <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            E valueAt = valueAt(i);
            // A map that contains itself is printed as "(this Map)" to avoid endless recursion.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}

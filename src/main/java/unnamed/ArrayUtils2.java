/*
 * Static helpers for sorted primitive arrays and array sizing: binary search over the first size
 * elements of int or long arrays, null-tolerant equality, and capacity rounding that picks byte
 * sizes of the form 2^i − 12, scaled down for 4-byte and 8-byte elements.
 */
package unnamed;

public class ArrayUtils2 {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];



    // Returns the index of value, or the bitwise complement of its insertion point
    public static int binarySearch(int[] array, int size, int value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high exceeds
            // Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // A miss gives a negative result: searching 5 in [1, 3, 7] ends with low 2 and returns ~2
        // = -3.
        return ~low;
    }

    public static int binarySearch(long[] array, int size, long value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    public static boolean equalObjects(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static int idealIntArraySize(int size) {
        return idealByteArraySize(size * 4) / 4;
    }

    public static int idealArraySize(int size) {
        return idealByteArraySize(size * 8) / 8;
    }

    public static int idealByteArraySize(int size) {
        for (int i = 4; i < 32; i++) {
            // Candidates run 4, 20, 52, 116 and so on, so size 40 returns 52, and
            // idealIntArraySize(10) gives 52 / 4 = 13; a size that fits no candidate is returned
            // unchanged.
            int candidate = (1 << i) - 12;
            if (size <= candidate) {
                return candidate;
            }
        }
        return size;
    }
}

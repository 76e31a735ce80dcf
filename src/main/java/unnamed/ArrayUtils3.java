/*
 * Array helpers that write a value at an index, growing the array when the index is past its end.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ArrayUtils3 {



    /**
     * Callers must keep the returned array, because it is a new one when the index does not fit.
     * For example, length 4 with index 4 gives a length-8 copy.
     */
    public static int[] insertInt(int[] array, int index, int value) {
        if (index + 1 > array.length) {
            int[] result = new int[growSize(index)];
            System.arraycopy(array, 0, result, 0, index);
            array = result;
        }

        array[index] = value;
        return array;
    }

    public static <T> T[] insertObject(T[] array, int index, T value) {
        if (index + 1 > array.length) {
            @SuppressWarnings("unchecked") T[] newArray =
                    (T[]) Array.newInstance(array.getClass().getComponentType(), growSize(index));
            System.arraycopy(array, 0, newArray, 0, index);
            array = newArray;
        }
        array[index] = value;
        return array;
    }

    /**
     * The new size comes from the target index: up to 4 gives 8, and above that it doubles, so 5
     * gives 10.
     */
    public static int growSize(int currentSize) {
        return currentSize <= 4 ? 8 : currentSize * 2;
    }

}

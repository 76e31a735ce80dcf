/*
 * A fixed-capacity stack of pooled values that shares items and size between its methods, where
 * size counts the occupied slots from index 0. accepts pushes one value while room remains,
 * produce pops the most recently accepted one, and fill pushes the leading elements of an array.
 */
package unnamed;

public class BoundedPool<T> implements ValueSource2<T> {

    public final Object[] items;
    public int size;

    public BoundedPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxPoolSize];
    }

    @Override
    public boolean accepts(T value) {
        if (size < items.length) {
            items[size] = value;
            size++;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public T produce() {
        if (size > 0) {
            final int newSize = size - 1;
            final Object result = items[newSize];
            // Clearing the popped slot drops the pool's reference, so the object can be garbage
            // collected.
            items[newSize] = null;
            size = newSize;
            return (T) result;
        } else {
            return null;
        }
    }

    @Override
    public void fill(T[] result, int count) {
        // Clamping count to result.length keeps the loop inside the array, and items past capacity
        // are dropped: capacity 2, size 1 and count 3 store only result[0].
        if (count > result.length) {
            count = result.length;
        }
        for (int i = 0; i < count; i++) {
            final T item = result[i];
            if (size < items.length) {
                items[size] = item;
                size++;
            }
        }
    }
}

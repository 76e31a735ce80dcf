package unnamed;

import androidx.annotation.NonNull;

/**
 * A simple object pool—this version's max number of objects is the number of it can contain at one time;
 * anything returned to the pool over that number is left for the GC to collect.
 * Uses an array to store the pool of objects.
 *
 */
public class BoundedObjectPool<T> implements Matcher2<T> {
    /**
     * Used as a stack: slots below size hold pooled objects, the rest are null.
     */
    public final Object[] objects;
    public int size;

    /**
     * @param maxPoolSize maximum number of objects in the pool
     */
    public BoundedObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }

        objects = new Object[maxPoolSize];
    }

    @Override
    public boolean accepts(@NonNull T object) {
        // Identity check over all pooled objects; adding the same instance twice throws.
        if (isInPool(object)) {
            throw new IllegalStateException("Already in the pool!");
        }

        boolean result = true;
        // With max 2, accepting a and b returns true, c returns false.
        if (size < objects.length) {
            objects[size] = object;
            size++;
        } else { // Discard the excess object
            result = false;
        }
        return result;
    }

    @Override
    public T getItem() {
        if (size > 0) {
            int index = size - 1;
            T result = (T)objects[index];
            // Nulls the slot so the pool holds no reference to objects handed out.
            objects[index] = null;
            size--;
            return result;
        } else {
            // An empty pool returns null.
            return null;
        }
    }

    public final boolean isInPool(@NonNull T object) {
        for (int i = 0; i < size; i++) {
            if (objects[i] == object) {
                return true;
            }
        }
        return false;
    }
}

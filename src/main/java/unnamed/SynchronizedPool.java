/*
 * Wraps the pool's getItem and accepts in a single lock object, so through this class only one
 * thread at a time runs either base method.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SynchronizedPool<T> extends BoundedObjectPool<T> {

    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public T getItem() {
        synchronized (lock) {
            return super.getItem();
        }
    }

    @Override
    public boolean accepts(@NonNull T instance) {
        synchronized (lock) {
            return super.accepts(instance);
        }
    }
}

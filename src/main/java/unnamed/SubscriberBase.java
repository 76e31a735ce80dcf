/*
 * Base carrying atomic integer state whose offer always throws UnsupportedOperationException and
 * cannot be overridden.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SubscriberBase<T> extends AtomicInteger implements TypedSupplier<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}

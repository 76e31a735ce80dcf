package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;

/**
 * Interface describing a queue.
 *
 * @param <T> the queue element type
 */
public interface SimpleQueue<T> {
    /**
     * Offer a non-null value to the queue.
     *
     * @param value the value to offer, not null
     * @return true if the value has been successfully offered
     */
    boolean offer(@NonNull T value);
    /**
     * Null means no element was available. Callers must handle any Throwable, not only checked
     * exceptions.
     */
    @Nullable
    T poll() throws Throwable;

    /**
     * Returns true if the queue is empty.
     *
     * @return true if the queue is empty
     */
    boolean isEmpty();

    /**
     * Removes all elements from the queue.
     */
    void clear();
}

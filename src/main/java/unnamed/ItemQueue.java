package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Unbounded queue for one producer and one consumer; poll returns null when it is empty. The
 * capacity hint never limits how many items it holds.
 */
public final class ItemQueue<T> implements SimpleQueue<T> {
    public final ConcurrentLinkedQueue<T> items = new ConcurrentLinkedQueue<>();

    public ItemQueue(int capacityHint) {
    }

    @Override
    public boolean offer(@NonNull T value) {
        Objects.requireNonNull(value, "Null is not a valid element");
        return items.offer(value);
    }

    @Nullable
    @Override
    public T poll() {
        return items.poll();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void clear() {
        items.clear();
    }
}

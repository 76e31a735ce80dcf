/*
 * Base for queues that can only be read: offer always throws UnsupportedOperationException.
 */
package unnamed;

public abstract class ReadOnlyQueue<T> implements ElementQueue<T> {
    @Override
    public final boolean offer(T elem) {
        throw new UnsupportedOperationException("Should not be called");
    }
}

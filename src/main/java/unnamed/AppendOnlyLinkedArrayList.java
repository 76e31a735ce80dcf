package unnamed;

/**
 * An append-only, linked array-based list allowing only the operations
 * add(), forEachWhile() and forEach().
 *
 * @param <T> the value element type
 */
public class AppendOnlyLinkedArrayList<T> {

    public final int capacity;
    public final Object[] head;
    public Object[] tail;

    public int size;

    /**
     * Constructs an empty list with a per-node capacity hint.
     * @param capacity the capacity of each node array
     */
    public AppendOnlyLinkedArrayList(int capacity) {
        this.capacity = capacity;
        // Each node has one extra slot at index capacity for the link to the next node; capacity 4
        // gives arrays of length 5.
        this.head = new Object[capacity + 1];
        this.tail = head;
    }

    /**
     * Passes the contents of this buffer to the observer until it accepts one.
     *
     * @param <U> the result type of the observer
     * @param accept the consumer receiving the individual content items
     * @return true if the while loop was terminated early because 'accept' returned true
     */
    @SuppressWarnings("unchecked")
    public <U> boolean forEachWhile(Observer<? super U> accept) {
        Object[] a = head;
        int c = capacity;
        while (a != null) {
            for (int i = 0; i < c; i++) {
                Object o = a[i];
                // A null slot marks the end of the filled part, so a null value would hide every
                // element added after it.
                if (o == null) {
                    break;
                }
                if (io.reactivex.rxjava3.internal.util.c.b(o, accept)) {
                    return true;
                }
            }
            a = (Object[]) a[c];
        }
        return false;
    }

    public void add(T value) {
        final int c = capacity;
        int s = size;
        // When the tail is full, a new node is linked in and writing restarts at index 0; size
        // counts only the tail node.
        if (s == c) {
            Object[] next = new Object[c + 1];
            tail[c] = next;
            tail = next;
            s = 0;
        }
        // There is no locking, so concurrent add calls must be serialized by the caller.
        tail[s] = value;
        size = s + 1;
    }

    @SuppressWarnings("unchecked")
    public void forEach(NonThrowingPredicate<? super T> consumer) {
        Object[] a = head;
        int c = capacity;
        while (a != null) {
            for (int i = 0; i < c; i++) {
                Object o = a[i];
                if (o == null) {
                    break;
                }
                if (consumer.test((T)o)) {
                    return;
                }
            }
            a = (Object[]) a[c];
        }
    }

    public void setFirst(T value) {
        // Size is left unchanged; on an empty list the next add writes slot 0 again and replaces
        // this value.
        head[0] = value;
    }

    /**
     * A {@code NonThrowingPredicate} is a predicate that does not throw an exception.
     *
     * @param <T> the type of the input to the operation
     */
    public interface NonThrowingPredicate<T> extends ThrowingPredicate<T> {
        @Override
        boolean test(T t);
    }
}

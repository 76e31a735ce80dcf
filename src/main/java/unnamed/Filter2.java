package unnamed;

/**
 * Predicate used to keep or drop items.
 */
public interface Filter2<T> {

    /**
     * @return true if item is accepted by filter
     */
    boolean accept(T item);
}

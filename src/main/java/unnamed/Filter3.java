package unnamed;

/**
 * Single-method predicate used to filter items.
 */
public interface Filter3<T> {
     /**
     * Evaluates whether a given item is acceptable for a certain purpose.
     *
     * @param item the item to be evaluated
     * @return true if the item is accepted
     */
    boolean accept(T item);
}

package unnamed;

/**
 * Represents a supplier of {@code int}-valued results.
 */
public interface IntProvider<R> extends ResultHolder<R> {

    /**
     * Gets an int value from supplier.
     *
     * @return   an int value from supplier
     */
    int getValue();
}

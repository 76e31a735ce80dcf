package unnamed;

/**
 * Supplies instances of {@code T}.
 *
 * @param <T> the type of the provided instance
 */
public interface Provider4<T> {

    /**
     * Returns an instance of {@code T}.
     *
     * @return an instance of {@code T}
     */
    T get();
}

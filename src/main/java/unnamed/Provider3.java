package unnamed;

/**
 * Supplies an instance of {@code T}.
 *
 * @param <T> the type of object this provides
 */
public interface Provider3<T> {

  T get();

}

package unnamed;

/**
 * A predicate represents a function that tests whether an object (of type T) has some property.
 */
public interface Predicate<T> {
    /**
     * Tests whether an object has some property.
     */
    boolean matches(T t);
}

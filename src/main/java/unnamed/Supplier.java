/*
 * Generic source of T values through a single get method.
 */
package unnamed;

public interface Supplier<T> {
    T get();
}

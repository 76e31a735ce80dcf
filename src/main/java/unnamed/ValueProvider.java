/*
 * Generic supplier whose single get method returns a value of type T each time it is called.
 */
package unnamed;

public interface ValueProvider<T> {
    T get();
}

/*
 * Tests values of T, produces new ones, and fills array slots at an index.
 */
package unnamed;

public interface ValueSource2<T> {
    boolean accepts(T p0);

    T produce();

    void fill(T[] arr, int index);
}

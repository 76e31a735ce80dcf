/*
 * Supplies a value of T on demand through a single get call.
 */
package unnamed;

public interface Provider<T> {

	T get();
}

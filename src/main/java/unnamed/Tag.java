/*
 * Declares an empty generic marker interface with nothing to implement.
 */
package unnamed;

public interface Tag<T> {}

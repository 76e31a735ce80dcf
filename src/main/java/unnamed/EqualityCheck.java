/*
 * Tests two values, an older and a newer one, and returns a boolean.
 */
package unnamed;

public interface EqualityCheck<T> {
    boolean test(T old, T newer);
}

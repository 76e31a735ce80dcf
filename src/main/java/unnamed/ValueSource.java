/*
 * Read access to an optional value: hasValue reports whether one is present and getValue returns
 * it.
 */
package unnamed;

public interface ValueSource {
    Object getValue();

    boolean hasValue();
}

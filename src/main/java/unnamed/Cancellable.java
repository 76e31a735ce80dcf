/*
 * A single-method cancel callback that may throw any Throwable.
 */
package unnamed;

@FunctionalInterface
public interface Cancellable {
    void cancel() throws Throwable;
}

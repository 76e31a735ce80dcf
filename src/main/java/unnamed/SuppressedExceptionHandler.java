/*
 * Abstract hook that attaches a suppressed throwable to another; subclasses decide how.
 */
package unnamed;

public abstract class SuppressedExceptionHandler {
    public abstract void addSuppressed(Throwable t, Throwable suppressed);
}

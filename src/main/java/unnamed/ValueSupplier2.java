/*
 * Supplies a value of unspecified type through a single get call.
 */
package unnamed;

public interface ValueSupplier2 {
    Object get();
}

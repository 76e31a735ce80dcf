/*
 * Functional supplier whose get declares no checked exceptions, narrowing CheckedSupplier.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingSupplier<T> extends CheckedSupplier<T> {
    @Override
    T get();
}

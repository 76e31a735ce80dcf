/*
 * Joins IndexedSource and DemandControl into one type and declares no members of its own.
 */
package unnamed;

public interface TypedSupplier<T> extends IndexedSource<T>, DemandControl {

}

/*
 * Generic interface for any object that exposes one item of type T.
 */
package unnamed;

public interface ItemHolder<T> {

    T getItem();
}

/*
 * Item holder interface that adds a reset operation to ItemHolder.
 */
package unnamed;

public interface Callback5<T> extends ItemHolder<T> {
    void reset();
}

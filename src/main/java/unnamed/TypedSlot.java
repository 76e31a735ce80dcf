/*
 * Mutable holder: getItem returns whatever the public item field holds.
 */
package unnamed;

public class TypedSlot<T> implements ItemHolder<T> {
    public T item;

    @Override
    public T getItem() {
        return item;
    }
}

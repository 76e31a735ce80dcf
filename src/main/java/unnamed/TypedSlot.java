package unnamed;

public class TypedSlot<T> implements ItemHolder<T> {
}

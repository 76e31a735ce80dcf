/*
 * Narrows ContextualConsumer to ValueWriter2 as its second type argument, adding no members.
 */
package unnamed;

public interface ResultHandler<T> extends ContextualConsumer<T, ValueWriter2> {
    // intentionally empty
}

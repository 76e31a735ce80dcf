package unnamed;

/**
 * Common type of the function interfaces of any arity; R is the type a function returns.
 */
public interface ResultHolder<R> {
}

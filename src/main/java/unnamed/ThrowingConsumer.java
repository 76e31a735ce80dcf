package unnamed;

/**
 * Like Consumer, but accept may throw any Throwable, checked ones included.
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {

	/**
	 * Performs this operation on the given argument.
	 *
	 * @param t the input argument
	 */
	void accept(T t) throws Throwable;
}

package unnamed;

/**
 * Converts a value of type F into a value of type T.
 *
 * @param <F> the input type
 * @param <T> the return type
 */
public interface Transformer<F, T> {
	T transform(F input);
}

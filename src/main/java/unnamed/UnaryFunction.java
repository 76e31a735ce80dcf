package unnamed;

/**
 * Represents a function that accepts one argument and produces a result.
 *
 * @param <P1> the type of the input to the operation
 * @param <R>  the type of the result of the operation
 */
public interface UnaryFunction<P1, R> extends ResultHolder<R> {

    /**
     * Applies this function to the given argument.
     */
    R apply(P1 p1);
}

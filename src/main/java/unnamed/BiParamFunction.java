package unnamed;

/**
 * Represents a function that accepts two arguments
 * and produces a result.
 *
 * @param <P1> type of first parameter.
 * @param <P2> type of second parameter.
 * @param <R>  return type.
 */
public interface BiParamFunction<P1, P2, R> extends ResultHolder<R> {

    /**
     * Applies this function with given p1 and p2.
     *
     * @param p1 Given first parameter.
     * @param p2 Given second parameter.
     * @return <R> as a result of applying.
     */
    R apply(P1 p1, P2 p2);
}

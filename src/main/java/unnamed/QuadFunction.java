package unnamed;

/**
 * A function type of four parameters.
 *
 * @param <P1> type of the first parameter
 * @param <P2> type of the second parameter
 * @param <P3> type of the third parameter
 * @param <P4> type of the fourth parameter
 * @param <R>  type of the result
 */
public interface QuadFunction<P1, P2, P3, P4, R> extends ResultHolder<R> {
}

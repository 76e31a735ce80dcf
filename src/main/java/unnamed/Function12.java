package unnamed;

/**
 * A function with 12 params.
 *
 * @param <P1>  the 1st parameter type
 * @param <P2>  the 2nd parameter type
 * @param <P3>  the 3rd parameter type
 * @param <P4>  the 4th parameter type
 * @param <P5>  the 5th parameter type
 * @param <P6>  the 6th parameter type
 * @param <P7>  the 7th parameter type
 * @param <P8>  the 8th parameter type
 * @param <P9>  the 9th parameter type
 * @param <P10> the 10th parameter type
 * @param <P11> the 11th parameter type
 * @param <P12> the 12th parameter type
 * @param <R>   the function result type
 */
public interface Function12<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends ResultHolder<R> {
}

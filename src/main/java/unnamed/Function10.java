package unnamed;

/**
 * Interface to map 10 arguments and return result
 *
 */
public interface Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R>
        extends ResultFunction<R>
{
}

/*
 * Interface that declares seven parameter types and a result type but adds no methods to
 * ResultHolder.
 */
package unnamed;

public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> extends ResultHolder<R> {
}

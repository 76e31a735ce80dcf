/*
 * Marker interface that adds no methods, fixing three parameter types and a result type on top of
 * ResultHolder.
 */
package unnamed;

public interface TriFunction<P1, P2, P3, R> extends ResultHolder<R> { }

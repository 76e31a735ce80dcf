/*
 * Generic interface typing six parameters and a result; it adds nothing beyond ResultHolder.
 */
package unnamed;

public interface Function6<P1, P2, P3, P4, P5, P6, R> extends ResultHolder<R> {
}

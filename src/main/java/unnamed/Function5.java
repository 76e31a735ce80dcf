/*
 * Adds five parameter type variables to ResultHolder's result type R and declares no members.
 */
package unnamed;

public interface Function5<P1, P2, P3, P4, P5, R> extends ResultHolder<R> {

}

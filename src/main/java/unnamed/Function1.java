/*
 * Adds no members to ResultHolder; it only fixes the result type R.
 */
package unnamed;

public interface Function1<R> extends ResultHolder<R> {
}

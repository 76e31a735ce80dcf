/*
 * Callback that receives a single result value.
 */
package unnamed;

public interface ResultCallback10<T> {
    void accept(T result);
}

/*
 * Single-method callback that receives one result value of type T.
 */
package unnamed;

public interface Callback4<T> {
    void accept(T result);
}

/*
 * Single-method interface that hands one result of type T to the implementer.
 */
package unnamed;

@Deprecated
public interface Callback<T> {
    void onResult(T result);
}

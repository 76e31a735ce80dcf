package unnamed;

/**
 * Callback that receives a single value.
 */
public interface ValueCallback<T> {
    void onValue(T i);
}

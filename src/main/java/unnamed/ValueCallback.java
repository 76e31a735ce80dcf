package unnamed;

/**
 * Callback that receives a single int value.
 */
public interface ValueCallback {
    void onValue(int i);
}

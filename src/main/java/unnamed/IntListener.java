/*
 * Callback that receives a single int result.
 */
package unnamed;

public interface IntListener {
    void onResult(int value);
}

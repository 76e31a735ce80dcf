/*
 * Callback that receives an AccessRule result through onResult.
 */
package unnamed;

public interface TaskCallback {

    void onResult(AccessRule rule);
}

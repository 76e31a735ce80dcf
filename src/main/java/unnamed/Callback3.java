/*
 * Callback that receives an int and an object, and also exposes a TaskRecord through getExecutor.
 */
package unnamed;

public interface Callback3 {
    void accept(int i, Object obj);

    TaskRecord getExecutor();
}

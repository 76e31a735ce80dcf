/*
 * Single-method callback that receives an int value.
 */
package unnamed;

public interface IntValueCallback {

    void onValueChanged(int value);
}

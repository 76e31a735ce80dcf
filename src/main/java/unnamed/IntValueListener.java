/*
 * Callback that receives a single int value through onValue.
 */
package unnamed;

public interface IntValueListener {
	void onValue(int value);
}

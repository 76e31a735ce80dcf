package unnamed;

/**
 * Callback receiving a single int value
 */
public interface IntCallback {

	/**
	 * Called with the int value
	 * @param result the value
	 */
	void onResult(int result);
}

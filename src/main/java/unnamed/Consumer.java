package unnamed;

public interface Consumer<T> {
	/**
	 * Receives one value.
	 */
	void onValue(T value);
}

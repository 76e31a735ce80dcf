package unnamed;

/**
 *
 * Provides controlled external cancellation of a subscription and the ability to request more elements.
 * 
 */
public interface DemandControl {

	/**
	 * Asks for n more elements.
	 */
	void request(long n);

	/**
	 * Stops the subscription from outside.
	 */
	void cancel();
}

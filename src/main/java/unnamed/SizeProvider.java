package unnamed;

/**
 * Objects that have size implement this interface.
 */
public interface SizeProvider {

	/**
	 * Returns the number of items.
	 */
	public abstract int getCount();

}

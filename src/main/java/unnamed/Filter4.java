package unnamed;

/**
 * An operator implementing filter, usually predicate
 */
public interface Filter4
{
	/**
	 * Should object be accepted by this filter?
	 *
	 * @param obj An object to be checked
	 * @return <b>true</b>, if object should be accepted, <b>false</b> otherwise. In case of filter implemented as predicate, then true is a correct value, false means object did not satisfied predicate
	 */
	boolean accept(KeyValueStorage obj);
}

package unnamed;

/**
 * Holds a resource id
 */
public final class ContentLayoutIds
{
	/**
	 * Fixed resource id value; it must match the generated resource table.
	 */
	public static final int layoutId = 2131165269;
}

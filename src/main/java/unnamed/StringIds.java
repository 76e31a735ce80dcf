package unnamed;

/**
 * Holds one fixed string resource id.
 */
public final class StringIds {
	public static final int LABEL_RES_ID;

	static {
		// Assigned in a static block rather than as a constant initializer.
		LABEL_RES_ID = 2131820835;
	}
}

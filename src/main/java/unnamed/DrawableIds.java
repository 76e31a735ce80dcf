package unnamed;

/**
 * Holds one fixed drawable resource id.
 */
public final class DrawableIds {
	public static final int ICON_RES_ID;

	static {
		// Assigned in a static block rather than as a constant initializer.
		ICON_RES_ID = 2131232321;
	}
}

package unnamed;

public final class LayoutDimens {
	/**
	 * Fixed dimension resource ids.
	 */
	public static final int layoutPadding = 2131165957;
	public static final int layoutMargin = 2131165959;
}

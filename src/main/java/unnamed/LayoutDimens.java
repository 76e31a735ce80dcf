/*
 * Static int resource ids. Two literal layout values, then two drawable ids, each exposed under an
 * upper-case name and a camel-case name that hold the same value.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public final class LayoutDimens {
	public static final int layoutPadding = 2131165957;
	public static final int layoutMargin = 2131165959;

    public static final int ANIMATED_ICON = R.drawable.animated_icon;
    public static final int STATIC_ICON = R.drawable.static_icon;
    public static final int animatedIcon = R.drawable.animated_icon;
    public static final int staticIcon = R.drawable.static_icon;
}

/*
 * Constants for theme attribute identifiers, two of them taken from the app's R.attr.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public final class AttrIds {
    public static final int themeAttr = 2130968583;

    public static final int DEFAULT_STYLE_ATTR = R.attr.screenInfoStyle;
    public static final int seekBarStyle = R.attr.seekBarStyle;
}

/*
 * Constants for a layout resource id and the icon drawable resource.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public final class ResourceIds2 {
    public static final int layoutResId = 2131296275;

    public static final int iconRes = R.drawable.icon_res;
}

package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * Bool resource ids that depend on the screen and the layout direction.
 */
public final class BoolResources {
    public static final int deviceIsTablet = R.bool.device_is_tablet;
    public static final int rtlLayout = R.bool.rtl_layout;
}

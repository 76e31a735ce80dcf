/*
 * Constants that alias layout resource ids from the app's R class: the activity, top and bottom
 * items, fragment layouts, the device audit detail and the security check screens.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * Resource id of the activity layout
 *
 */
public final class LayoutIds
{
	public static final int layoutId = R.layout.activity;

    public static final int topItem = R.layout.top_item;
    public static final int bottomItem = R.layout.bottom_item;
    public static final int commonFragment = R.layout.common_fragment;
    public static final int fragmentContainer = R.layout.fragment_container;
    public static final int DEVICE_AUDIT_DETAIL = R.layout.device_audit_detail;
    public static final int securityCheckLayout = R.layout.security_check_layout;
}

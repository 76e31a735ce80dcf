package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * Resource id of the activity layout
 *
 */
public final class LayoutIds
{
	/**
	 * Layout used for the activity content.
	 */
	public static final int layoutId = R.layout.activity;
}

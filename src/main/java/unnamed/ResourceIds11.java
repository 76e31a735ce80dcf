/*
 * Holds two layout view ids as constants for use elsewhere.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public final class ResourceIds11 {
    public static final int primaryIdRes = R.id.iv_firstbalk;
    public static final int secondaryIdRes = R.id.iv_firstbalk_active;
}

/*
 * String resource IDs; LABEL_RES_ID is a literal set in a static block, so it is not a
 * compile-time constant.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public final class StringIds {
	public static final int LABEL_RES_ID;

	static {
		LABEL_RES_ID = 2131820835;
	}

    public static final int NO_ACTION = R.string.no_action;
    public static final int BLOCK = R.string.block;
    public static final int ALLOW = R.string.allow;
}

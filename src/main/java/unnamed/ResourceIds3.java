/*
 * Holds two compile-time resource ids, a drawable and a title string.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public final class ResourceIds3 {
    public static final int resourceId = R.drawable.gradient_red_2_square;

    public static final int titleRes = R.string.title_res;
}

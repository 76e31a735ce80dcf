/*
 * Exposes the link text colour's resource id as a constant int.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * Colour resource ids.
 */
public final class AppColors {
    public static final int linkText = R.color.link_text;
}

/*
 * Holds dimension resource ids as int constants, most from the app's own resources.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * Dimension resource ids.
 */
public final class DimenIds {
    public static final int buttonBarExtraPadding = R.dimen.button_bar_extra_padding;
    public static final int buttonBarPadding = R.dimen.button_bar_padding;
    public static final int default_dimension = R.dimen.default_dimension;
    public static final int layout_max_width = R.dimen.layout_max_width;
    /**
     * The three seek bar sizes come from AppCompat's star dimensions, from big to small, not from
     * the app's resources.
     */
    public static final int seekBarSizeFirst = androidx.appcompat.R.dimen.abc_star_big;
    public static final int seekBarSizeSecond = androidx.appcompat.R.dimen.abc_star_medium;
    public static final int seekBarSizeThird = androidx.appcompat.R.dimen.abc_star_small;
    public static final int sliderIndicatorRadius = R.dimen.slider_indicator_radius;
    public static final int sliderIndicatorSpacing = R.dimen.slider_indicator_spacing;
}

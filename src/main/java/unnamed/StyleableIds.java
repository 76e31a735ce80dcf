/*
 * Gathers styleable attribute arrays and the indexes into them in one class, so view helpers read
 * typed attributes without naming the R classes themselves.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * Styleable arrays and their indexes read by the view helpers.
 */
public final class StyleableIds {
    /**
     * The AppCompat background attributes: the array passed to obtainStyledAttributes, followed by
     * the indexes of background, tint and tint mode within it.
     */
    public static final int[] BACKGROUND_HELPER = androidx.appcompat.R.styleable.ViewBackgroundHelper;
    public static final int BACKGROUND_HELPER_BACKGROUND = androidx.appcompat.R.styleable.ViewBackgroundHelper_android_background;
    public static final int BACKGROUND_HELPER_TINT = androidx.appcompat.R.styleable.ViewBackgroundHelper_backgroundTint;
    public static final int BACKGROUND_HELPER_TINT_MODE = androidx.appcompat.R.styleable.ViewBackgroundHelper_backgroundTintMode;
    public static final int[] IMAGE_VIEW_ATTRS = androidx.appcompat.R.styleable.AppCompatImageView;
    public static final int SRC_COMPAT_ATTR = androidx.appcompat.R.styleable.AppCompatImageView_srcCompat;
    public static final int TINT_ATTR = androidx.appcompat.R.styleable.AppCompatImageView_tint;
    public static final int TINT_MODE_ATTR = androidx.appcompat.R.styleable.AppCompatImageView_tintMode;
    /**
     * An array from this app's own resources; LAYOUT_WIDTH indexes into it.
     */
    public static final int[] screen = R.styleable.ScreenInfo;
    public static final int LAYOUT_WIDTH = R.styleable.ScreenInfo_android_layout_width;
}

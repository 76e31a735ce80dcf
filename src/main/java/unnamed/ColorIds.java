/*
 * Holds color resource ids as int constants: two fixed numeric ids and named aliases of R.color
 * entries.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * Color resource ids.
 */
public final class ColorIds {

    /**
     * Unlike the fields below, these two are literal ints and are not tied to any R.color name, so
     * they do not follow changes to the resources.
     */
    public static final int firstColorId = 2131099783;
    public static final int secondColorId = 2131099784;

    public static final int gradientStart = R.color.gradient_start;
    public static final int gradientEnd = R.color.gradient_end;
    public static final int headerTitle = R.color.header_title;
    public static final int sliderIndicatorSelected = R.color.slider_indicator_selected;
    public static final int sliderIndicatorUnselected = R.color.slider_indicator_unselected;
    public static final int listTintFirst = R.color.list_tint_first;
    public static final int listTintSecond = R.color.list_tint_second;
    public static final int listTintThird = R.color.list_tint_third;
    public static final int checkableTint = R.color.checkable_tint;
    public static final int buttonTint = R.color.button_tint;
    public static final int listTintFourth = R.color.list_tint_fourth;
    public static final int notificationAccent = R.color.notification_accent;
}

/*
 * Keeps drawable resource IDs in one place. Most fields copy values from the generated R class, so
 * a renamed or removed drawable breaks compilation of this class rather than failing at the call
 * sites. ICON_RES_ID and the four icon fields at the end hold fixed numbers instead, and they do
 * not follow R when resources change. ICON_RES_ID is assigned in a static block, so it is not a
 * compile-time constant: callers read it at run time and it cannot be a switch case label. The
 * literal icon fields are inlined into callers at compile time.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public final class DrawableIds {
	/**
	 * Blank final, so the static block below must assign it exactly once before class
	 * initialization ends.
	 */
	public static final int ICON_RES_ID;

	static {
		ICON_RES_ID = 2131232321;
	}

    /**
     * Each field name is its drawable's name in camelCase, for example button_bar_compact becomes
     * buttonBarCompact.
     */
    public static final int buttonBarCompact = R.drawable.button_bar_compact;
    public static final int buttonBar = R.drawable.button_bar;
    public static final int statusUndefined = R.drawable.status_undefined;
    public static final int statusInformation = R.drawable.status_information;
    public static final int statusAttention = R.drawable.status_attention;
    public static final int statusRisk = R.drawable.status_risk;
    public static final int statusNormal = R.drawable.status_normal;
    public static final int toolbarIcon = R.drawable.toolbar_icon;
    public static final int toolbarAction = R.drawable.toolbar_action;
    public static final int contentBackground = R.drawable.content_background;
    public static final int emptyBackground = R.drawable.empty_background;
    public static final int headerBackground = R.drawable.header_background;
    public static final int defaultIcon = R.drawable.default_icon;
    /**
     * Numbered families (First, Second and so on) are independent constants; nothing in this class
     * ties one number to another.
     */
    public static final int controlNormalFirst = R.drawable.control_normal_first;
    public static final int controlNormalSecond = R.drawable.control_normal_second;
    public static final int controlNormalThird = R.drawable.control_normal_third;
    public static final int backgroundTintFirst = R.drawable.background_tint_first;
    public static final int backgroundTintSecond = R.drawable.background_tint_second;
    public static final int backgroundTintThird = R.drawable.background_tint_third;
    public static final int backgroundTintFourth = R.drawable.background_tint_fourth;
    public static final int backgroundTintFifth = R.drawable.background_tint_fifth;
    public static final int backgroundTintSixth = R.drawable.background_tint_sixth;
    public static final int backgroundTintSeventh = R.drawable.background_tint_seventh;
    public static final int activatedFirst = R.drawable.activated_first;
    public static final int activatedSecond = R.drawable.activated_second;
    public static final int activatedThird = R.drawable.activated_third;
    public static final int activatedFourth = R.drawable.activated_fourth;
    public static final int activatedFifth = R.drawable.activated_fifth;
    public static final int activatedSixth = R.drawable.activated_sixth;
    public static final int activatedSeventh = R.drawable.activated_seventh;
    public static final int multiplyFirst = R.drawable.multiply_first;
    public static final int multiplySecond = R.drawable.multiply_second;
    public static final int multiplyThird = R.drawable.multiply_third;
    public static final int checkableFirst = R.drawable.checkable_first;
    public static final int checkableSecond = R.drawable.checkable_second;
    public static final int buttonFirst = R.drawable.button_first;
    public static final int buttonSecond = R.drawable.button_second;
    public static final int buttonThird = R.drawable.button_third;
    public static final int buttonFourth = R.drawable.button_fourth;
    public static final int seekBarTile = R.drawable.seek_bar_tile;
    public static final int seekBarTileSecondary = R.drawable.seek_bar_tile_secondary;
    public static final int layeredBackground = R.drawable.layered_background;
    public static final int seekBarFirst = R.drawable.seek_bar_first;
    public static final int seekBarSecond = R.drawable.seek_bar_second;
    public static final int seekBarThird = R.drawable.seek_bar_third;
    public static final int listTintedFirst = R.drawable.list_tinted_first;
    public static final int listTintedSecond = R.drawable.list_tinted_second;
    public static final int switchTrack = R.drawable.switch_track;
    public static final int highlightButton = R.drawable.highlight_button;
    public static final int borderlessButton = R.drawable.borderless_button;
    public static final int defaultButton = R.drawable.default_button;
    public static final int listTintedThird = R.drawable.list_tinted_third;
    public static final int listTintedFourth = R.drawable.list_tinted_fourth;
    public static final int listTintedFifth = R.drawable.list_tinted_fifth;
    public static final int foregroundTinted = R.drawable.foreground_tinted;
    public static final int backgroundTinted = R.drawable.background_tinted;
    public static final int progressLayers = R.drawable.progress_layers;

    /**
     * Literal ints with no R reference; nothing here checks them against the generated resource
     * table.
     */
    public static final int iconFirst = 2131232104;
    public static final int iconSecond = 2131232105;
    public static final int iconThird = 2131232438;
    public static final int iconFourth = 2131232439;
}

/*
 * Gives local names to AppCompat theme attribute ids; each constant is the library's R.attr value
 * and can go wherever an attribute resource id is expected.
 */
package unnamed;

/**
 * Theme attributes read by the view and drawable helpers.
 */
public final class ThemeAttrs {
    public static final int autoCompleteTextViewStyle = androidx.appcompat.R.attr.autoCompleteTextViewStyle;
    /**
     * Several names differ from their attribute: barStyle is actionBarStyle, buttonBase
     * colorAccent, contextTheme actionBarPopupTheme.
     */
    public static final int barStyle = androidx.appcompat.R.attr.actionBarStyle;
    public static final int buttonBase = androidx.appcompat.R.attr.colorAccent;
    public static final int buttonDefault = androidx.appcompat.R.attr.colorButtonNormal;
    public static final int contextTheme = androidx.appcompat.R.attr.actionBarPopupTheme;
    public static final int controlActivated = androidx.appcompat.R.attr.colorControlActivated;
    public static final int controlHighlight = androidx.appcompat.R.attr.colorControlHighlight;
    public static final int controlNormal = androidx.appcompat.R.attr.colorControlNormal;
    public static final int switchThumb = androidx.appcompat.R.attr.colorSwitchThumbNormal;
}

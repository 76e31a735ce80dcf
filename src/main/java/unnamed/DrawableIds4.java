/*
 * Constant integer identifiers for three drawable icons.
 */
package unnamed;

public final class DrawableIds4 {
    public static final int iconFooter = 2131232558;
    public static final int iconPrimary = 2131231524;

    public static final int iconSecondary = 2131232229;
}

/*
 * Holds styleable attribute id arrays with named indices into them, plus the appcompat ActionBar
 * styleable and its height index.
 */
package unnamed;

/*
Styleable attribute arrays and the indices of their entries
 */
public final class StyleableAttrs {
    public static final int[] attrsPair = {2130903389, 2130903608};

    public static final int[] attrsList = {
            16842931,
            2130903399,
            2130903400,
            2130903401,
            2130903448,
            2130903461,
            2130903462};

    /**
     * These two indices, 0 and 1, match the two entries of attrsPair.
     */
    public static final int pairs_col_name = 0;
    public static final int pairs_name = 1;

    /**
     * These seven indices, 0 through 6, match the seven entries of attrsList.
     */
    public static final int email_col_name = 0;
    public static final int email_name = 1;
    public static final int email_value = 2;
    public static final int email_type = 3;
    public static final int email_index4 = 4;
    public static final int email_index5 = 5;
    public static final int email_index6 = 6;

    public static final int[] bar = androidx.appcompat.R.styleable.ActionBar;
    public static final int barHeight = androidx.appcompat.R.styleable.ActionBar_height;
}

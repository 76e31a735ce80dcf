/*
 * Four drawable resource ids, assigned in a static initializer, so they are not compile-time
 * constants.
 */
package unnamed;

public final class DrawableIds3 {
    public static final int iconOne;
    public static final int iconThree;
    public static final int iconTwo;
    public static final int iconFour;

    static {
        iconOne = 2130837505;
        iconThree = 2130837506;
        iconTwo = 2130837518;
        iconFour = 2130837519;
    }
}

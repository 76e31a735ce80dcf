/*
 * Holds one layout resource identifier as a compile-time constant.
 */
package unnamed;

public final class LayoutIds2 {
    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 2130968576;
    }
}

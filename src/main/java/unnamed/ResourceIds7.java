/*
 * Holds one int resource ID in iconRes, set once by the static initializer.
 */
package unnamed;

public final class ResourceIds7 {

    public static final int iconRes;

    static {
        iconRes = 2131232554;
    }
}

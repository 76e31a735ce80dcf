/*
 * Holds one fixed resource id constant named DEFAULT_ICON.
 */
package unnamed;

public final class ResourceIds9 {
    public static final int DEFAULT_ICON = 2131232556;
}

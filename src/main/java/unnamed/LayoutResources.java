/*
 * Holds one layout resource id, set once in a static initializer.
 */
package unnamed;

public final class LayoutResources {
    public static final int layoutMainId;

    static {
        layoutMainId = 2131296260;
    }
}

/*
 * Holds one resource identifier as a compile-time int constant.
 */
package unnamed;

public final class ResourceIdHolderB2 {
    public static final int id = 2131165943;
}

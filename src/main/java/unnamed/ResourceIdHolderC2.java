/*
 * Holds one resource identifier as a compile-time int constant.
 */
package unnamed;

public final class ResourceIdHolderC2 {
    public static final int id = 2131755480;
}

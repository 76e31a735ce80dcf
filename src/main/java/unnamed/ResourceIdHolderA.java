/*
 * Holds a single Android resource id as a compile-time int constant.
 */
package unnamed;

public final class ResourceIdHolderA {
    public static final int RESOURCE_ID = 0x7f0300c1;
}

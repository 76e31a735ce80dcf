/*
 * Holds one resource identifier as a compile-time int constant.
 */
package unnamed;

public final class ResourceIdHolderA2 {
    public static final int id = 2130903088;
}

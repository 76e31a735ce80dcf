/*
 * Holds one fixed resource id as an int constant.
 */
package unnamed;

public final class ResourceIds12 {
    public static final int resourceId = 2131757426;
}

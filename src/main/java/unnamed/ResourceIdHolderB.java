/*
 * Holds one Android resource id as a compile-time int constant for lookups.
 */
package unnamed;

public final class ResourceIdHolderB {
    public static final int RESOURCE_ID = 2131165409;
}

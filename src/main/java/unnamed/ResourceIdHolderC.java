/*
 * Holds a single Android resource id as a compile-time integer constant.
 */
package unnamed;

public final class ResourceIdHolderC {
    public static final int RESOURCE_ID = 2131756371;
}

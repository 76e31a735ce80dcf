/*
 * Holds one resource id, assigned in a static block, so other classes read it at run time rather
 * than inlining it.
 */
package unnamed;

public final class ResourceIdHolder {

    public final static int RESOURCE_ID;

    static {
        RESOURCE_ID = 2131232555;
    }
}

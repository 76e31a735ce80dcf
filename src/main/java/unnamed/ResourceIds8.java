/*
 * Four consecutive integer resource identifiers kept as compile-time constants.
 */
package unnamed;

/**
 * Holder of resource IDs.
 */
public final class ResourceIds8
{
    public static final int firstResourceId = 2131034277;

    public static final int secondResourceId = 2131034278;

    public static final int thirdResourceId = 2131034279;

    public static final int fourthResourceId = 2131034280;
}

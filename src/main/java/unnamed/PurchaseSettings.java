/*
 * Defines four ServiceHandler constants, each built by DataRequestFactory.createDefaultRequest
 * from the matching string in Keys. The two legacy entries are deprecated.
 */
package unnamed;

public class PurchaseSettings extends DataRequestFactory {
    public static final ServiceHandler<SharedInstanceHolder> PRIMARY_PURCHASE = DataRequestFactory.createDefaultRequest(Keys.KEY_PRIMARY_PURCHASE);
    @Deprecated
    public static final ServiceHandler<SharedInstanceHolder> LEGACY_PURCHASE = DataRequestFactory.createDefaultRequest(Keys.KEY_LEGACY_PURCHASE);
    @Deprecated
    public static final ServiceHandler<SharedInstanceHolder> LEGACY_RENEWAL = DataRequestFactory.createDefaultRequest(Keys.KEY_LEGACY_RENEWAL);
    public static final ServiceHandler<SharedInstanceHolder> RENEWAL_PURCHASE = DataRequestFactory.createDefaultRequest(Keys.KEY_RENEWAL_PURCHASE);

    /**
     * Interface fields are implicitly public static final, and each key here feeds exactly one
     * handler above.
     */
    public interface Keys {
        String KEY_PRIMARY_PURCHASE = "${278}";
        @Deprecated
        String KEY_LEGACY_PURCHASE = "${279}";
        @Deprecated
        String KEY_LEGACY_RENEWAL = "${280}";
        String KEY_RENEWAL_PURCHASE = "${281}";
    }
}

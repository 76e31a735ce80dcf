/*
 * Enumerates store product ids for monthly and yearly subscriptions and one-year licences, and
 * each constant exposes its id string.
 */
package unnamed;

public enum SubscriptionProduct {
    /**
     * Each constant passes its store id and a period in days: 31 for monthly items and 365 for
     * yearly or one-year items.
     */
    TV_SUBSCRIBE_MONTHLY("eset.etvs.gp.subscription.monthly", 31),
    TV_SUBSCRIBE_YEARLY("eset.etvs.gp.subscription.yearly", 365),
    /**
     * This monthly id, and EIS_SUBSCRIBE_MONTHLY's, use a different prefix from their yearly
     * counterparts, so ids cannot be derived from one another.
     */
    SUBSCRIBE_MONTHLY("ems.gp.subscription.monthly", 31),
    SUBSCRIBE_YEARLY("eset.gp.subscription.yearly", 365),
    SUBSCRIBE_YEARLY_SPECIAL("eset.gp.subscription.yearly.special", 365),
    SUBSCRIBE_YEARLY_SPECIAL_1("eset.gp.subscription.yearly.special.1", 365),
    SUBSCRIBE_YEARLY_SPECIAL_2("eset.gp.subscription.yearly.special.2", 365),
    EMPCA_SUBSCRIBE_MONTHLY("eset.empc.gp.subscription.monthly", 31),
    EMPCA_SUBSCRIBE_YEARLY("eset.empc.gp.subscription.yearly", 365),
    EMPCA_SUBSCRIBE_YEARLY_SPECIAL("eset.empc.subscription.yearly.special", 365),
    EIS_SUBSCRIBE_MONTHLY("ems.gp.subscription.monthly.eis", 31),
    EIS_SUBSCRIBE_YEARLY("eset.gp.subscription.yearly.eis", 365),
    EIS_SUBSCRIBE_YEARLY_SPECIAL("eset.gp.subscription.yearly.special.eis", 365),
    LICENSE_ONE_YEAR("eset.gp.oneyear", 365),
    LICENSE_RENEW_ONE_YEAR("eset.gp.renewoneyear", 365),
    LICENSE_SPECIAL_OFFER_ONE_YEAR("eset.gp.oneyear.special", 365);
    
    /**
     * The field is public and final, so it can be read directly as well as through getProductId.
     */
    public final String productId;

    SubscriptionProduct(String productId, int periodDays) { this.productId = productId; }

    public String getProductId() { return productId; }
}

/*
 * String keys naming the wizard page, the step page, and the destination, trigger and source
 * screen of a purchase.
 */
package unnamed;

public interface PurchaseFlowKeys {
    String WIZARD_PAGE = "wizard_page";
    String STEP_PAGE = "step_page";
    String PURCHASE_DESTINATION = "purchaseDestination";
    String PURCHASE_TRIGGER = "purchaseTrigger";
    String PURCHASED_FROM_SCREEN = "purchasedFromScreen";
}

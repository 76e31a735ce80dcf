package unnamed;

/**
 * Analytics events of the billing flow; each constant carries the title it is sent under.
 */
public enum BillingEvent implements HasTitle {
    BILLING_REQUEST_ERROR("Billing request error"),
    PURCHASE_NOT_ALLOWED("Purchase not allowed"),
    UPGRADE_NOT_ALLOWED("Upgrade not allowed");

    public final String title;

    BillingEvent(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }
}

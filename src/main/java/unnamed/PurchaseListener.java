/*
 * Billing callback bound to one PurchaseManager: the result, message and failure callbacks hand
 * this listener to static BillingStubs handlers, while errors go straight to
 * PurchaseManager.notifyError with the owner.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

public final class PurchaseListener implements PurchaseCallback
{

    /**
     * Only onError uses it directly; the other callbacks pass this listener instead.
     */
    public final PurchaseManager owner;

    public PurchaseListener(PurchaseManager purchaseManager) 
    {
        this.owner = purchaseManager;
    }

    @Override
    public void onBillingResult(BillingResult result, String message) {
        BillingStubs.onBillingResult(this, result, message);
    }

    @Override
    public void onMessage(String message) {
        BillingStubs.onMessage(this, message);
    }

    @Override
    public void onBillingFailure(BillingResult result, String message) {
        BillingStubs.onBillingFailure(this, result, message);
    }

    @Override
    public final void onError(String message)
    {
        PurchaseManager.notifyError(this.owner, message);
    }

}

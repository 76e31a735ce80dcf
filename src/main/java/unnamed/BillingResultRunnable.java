/*
 * Runnable that, when run, passes a fixed billing result and a null purchase list to the stored
 * listener.
 */
package unnamed;

public final class BillingResultRunnable implements Runnable {
    public final PurchaseHistoryListener listener;

    public BillingResultRunnable(com.android.billingclient.api.BillingClient client, PurchaseHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onPurchaseHistoryResponse(com.android.billingclient.api.k.n, null);
    }
}

/*
 * Runnable that, when run, hands a fixed result constant from the billing library to the stored
 * listener.
 */
package unnamed;

public final class BillingResultNotifier implements Runnable {
    public final BillingResultListener listener;

    public BillingResultNotifier(com.android.billingclient.api.BillingClient client, BillingResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onBillingResult(com.android.billingclient.api.k.n);
    }
}

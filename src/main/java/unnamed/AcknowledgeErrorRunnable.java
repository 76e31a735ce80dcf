/*
 * Runnable that logs an acknowledge-purchase failure, with the exception's string form, under the
 * BillingClient tag, then passes the constant k.m to a on the listener's z field.
 */
package unnamed;

public final class AcknowledgeErrorRunnable implements Runnable {
    public final com.android.billingclient.api.r listener;
    public final Exception exception;

    public AcknowledgeErrorRunnable(com.android.billingclient.api.r listener, Exception exc) {
        this.listener = listener;
        this.exception = exc;
    }

    @Override
    public final void run() {
        String valueOf = String.valueOf(this.exception);
        // Capacity 32 is exactly the prefix length; a null exception still prints as "null"
        // through String.valueOf.
        StringBuilder sb = new StringBuilder(valueOf.length() + 32);
        sb.append("Error acknowledge purchase; ex: ");
        sb.append(valueOf);
        BillingLogger.log("BillingClient", sb.toString());
        this.listener.z.a(com.android.billingclient.api.k.m);
    }
}

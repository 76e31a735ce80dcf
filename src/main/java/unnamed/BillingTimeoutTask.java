/*
 * Runs after a time limit to stop an async billing task that has not finished. If the future is
 * still pending it is cancelled, a warning is logged and the optional timeout callback runs.
 */
package unnamed;

import java.util.concurrent.Future;

public final class BillingTimeoutTask implements Runnable {
    public final Future future;
    public final Runnable onTimeout;

    public BillingTimeoutTask(com.android.billingclient.api.BillingClient client, Future future, Runnable runnable) {
        this.future = future;
        this.onTimeout = runnable;
    }

    @Override
    public final void run() {
        // A future that already finished or was cancelled is left alone, so the timeout callback
        // runs at most once for each time run is called on a pending future.
        if (!this.future.isDone() && !this.future.isCancelled()) {
            // Passing true interrupts the worker thread if the task is running.
            this.future.cancel(true);
            BillingLogger.logWarn("BillingClient", "Async task is taking too long, cancel it!");
            Runnable runnable = this.onTimeout;
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}

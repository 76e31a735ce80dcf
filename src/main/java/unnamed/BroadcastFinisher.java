/*
 * Pairs a broadcast's PendingResult with a ServiceTimeoutRunnable scheduled 9000 ms after
 * construction; finish releases the result and cancels that scheduled task, and the timeout task
 * is given this object and the intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class BroadcastFinisher {
    public final Intent intent;
    public final ScheduledFuture<?> timeoutFuture;
    public final BroadcastReceiver.PendingResult pendingResult;
    public boolean finished = false;

    public BroadcastFinisher(Intent intent, BroadcastReceiver.PendingResult pendingResult, ScheduledExecutorService timeoutService) {
        this.intent = intent;
        this.pendingResult = pendingResult;
        this.timeoutFuture = timeoutService.schedule(new ServiceTimeoutRunnable(this, intent), 9000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Synchronized together with the finished flag, so concurrent callers release the
     * PendingResult only once; cancel(false) does not interrupt a timeout task that is already
     * running.
     */
    public final synchronized void finish() {
        if (!this.finished) {
            this.pendingResult.finish();
            this.timeoutFuture.cancel(false);
            this.finished = true;
            return;
        }
    }
}

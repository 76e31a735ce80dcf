/*
 * Lazily creates one scheduled executor backed by a Handler on the main looper and shares it
 * across the process.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

public final class MainThreadScheduler3 {
    public static volatile ScheduledExecutorService scheduler;

    public static ScheduledExecutorService getScheduler() {
        // Double-checked locking: the volatile read skips the lock once the executor exists, and
        // the second check inside the lock stops two threads from creating separate executors.
        if (scheduler != null) {
            return scheduler;
        }
        synchronized (MainThreadScheduler3.class) {
            if (scheduler == null) {
                scheduler = new HandlerScheduledExecutor(new Handler(Looper.getMainLooper()));
            }
        }
        return scheduler;
    }
}

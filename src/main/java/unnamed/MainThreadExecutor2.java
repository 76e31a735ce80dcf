/*
 * Executor that posts every task to a Handler, so tasks run on that handler's thread in posting
 * order.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor2 implements Executor {

    public final Handler handler;

    public MainThreadExecutor2(Handler handler) {
        this.handler = handler;
    }

    public static Executor create(Handler handler) {
        return new MainThreadExecutor2(handler);
    }

    @Override
    public final void execute(Runnable runnable) {
        // Tasks are always queued and never run inline, even when called from the handler's own
        // thread.
        this.handler.post(runnable);
    }
}

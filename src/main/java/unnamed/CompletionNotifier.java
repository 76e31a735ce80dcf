/*
 * Reacts to a finished task only when it did not succeed. It checks under the shared lock whether
 * a listener is set, and if so hands a CompletionRunnable for that task to the executor.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class CompletionNotifier<ResultT> implements ResultCallback20<ResultT> {
    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    public final OnCompleteCallback listener;

    public CompletionNotifier(Executor executor, @Nullable OnCompleteCallback onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    /**
     * These static accessors let other classes reach a notifier's lock and listener.
     */
    public static Object getLock(CompletionNotifier notifier) {
        return notifier.lock;
    }

    public static OnCompleteCallback getListener(CompletionNotifier notifier) {
        return notifier.listener;
    }

    @Override
    public final void onComplete(PageInfo<ResultT> task) {
        if (!task.isSuccessful()) {
            synchronized(this.lock) {
                // Without a listener nothing is scheduled; the executor call itself runs after the
                // lock is released.
                if (this.listener == null) {
                    return;
                }
            }

            this.executor.execute(new CompletionRunnable(this, task));
        }
    }
}

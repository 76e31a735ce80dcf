/*
 * Forwards a task's cancellation to a CancelListener on a given executor, unless cancel() has
 * cleared the listener first; the listener field is read and written under lock.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CompletionListener2<TResult> implements PendingTask<TResult> {
    public final Executor executor;

    @Nullable
    @GuardedBy("mLock")
    public CancelListener listener;
    public final Object lock = new Object();


    public CompletionListener2(@NonNull Executor executor, @NonNull CancelListener callback) {
        this.executor = executor;
        this.listener = callback;
    }

    public static Object getLock(CompletionListener2 objectTask) {
        return objectTask.lock;
    }

    public static CancelListener getListener(CompletionListener2 objectTask) {
        return objectTask.listener;
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void addCompletionListener(@NonNull final Task<TResult> task) {
        // Only cancelled tasks pass; a task that succeeded or failed returns here without
        // notifying anyone.
        if (!task.isCanceled()) {
            return;
        }

        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        // The notifier gets this instance, not the listener, and runs on the executor rather than
        // on the calling thread.
        executor.execute(new CancelNotifier(this));
    }
}

/*
 * Forwards a failed task to a FailureListener on the given executor, unless the listener was
 * cancelled first. The listener field is guarded by lock. cancel sets it to null, and
 * addCompletionListener ignores tasks that succeeded or were cancelled.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CompletionListener<TResult> implements PendingTask<TResult> {

    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    public FailureListener listener;

    public CompletionListener(@NonNull Executor executor, @NonNull FailureListener callback) {
        this.executor = executor;
        this.listener = callback;
    }

    public static Object getLock(CompletionListener completionListener) {
        return completionListener.lock;
    }

    public static FailureListener getListener(CompletionListener completionListener) {
        return completionListener.listener;
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void addCompletionListener(@NonNull Task<TResult> task) {
        // Only failed tasks are dispatched. The lock is held just for the null check, and the
        // executor call runs outside it.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }

            this.executor.execute(new ResultNotifier(this, task));
        }
    }
}

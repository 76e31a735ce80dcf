/*
 * Forwards a finished Task to a listener on a given executor unless cancel has been called first.
 * The lock makes cancel and the null check see the same listener value. The callback itself runs
 * later, as CallbackRunnable2, on the executor.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class OnCompleteTask<TResult> implements CompletionListener<TResult> {
    // lock guarding the listener
    public final Object lock = new Object();

    /**
     * Executor used to process completion callback
     */
    public final Executor executor;

    @GuardedBy("mLock")
    @Nullable
    public ResultCallback9<TResult> listener;

    public OnCompleteTask(@NonNull Executor executor, @NonNull ResultCallback9<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CallbackRunnable2(this, task));
    }
}

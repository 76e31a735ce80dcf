/*
 * Connects a completed Task to a Continuation. addCompletionListener wraps this object and the
 * task in a ContinuationRunnable and hands it to the stored executor, so that executor decides
 * which thread runs the continuation. Static accessors expose an instance's continuation and
 * result task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ContinuationTask2<TResult, TContinuationResult> implements PendingTask<TResult> {
    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final ResultTask<TContinuationResult> resultTask;

    @Override
    public final void cancel() {
        // Cancellation is unsupported, and calling it always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addCompletionListener(@NonNull Task<TResult> task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    public ContinuationTask2(@NonNull Executor executor, @NonNull Continuation<TResult, TContinuationResult> continuation, @NonNull ResultTask<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = task;
    }

    public static ResultTask getResultTask(ContinuationTask2 instance) {
        return instance.resultTask;
    }

    public static Continuation getContinuation(ContinuationTask2 instance) {
        return instance.continuation;
    }
}

/*
 * Runs a continuation on a given executor when a source task completes, and forwards what comes
 * back into a result holder. e submits a pe7 built from this object and the task to the executor.
 * a passes an exception to resultHolder, c passes a value, and b passes a signal with no value.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ContinuationTask<TResult, TContinuationResult> implements lk4, il4, vl4<TContinuationResult>, ef7<TResult> {
    public final Executor executor;
    public final b36<TResult, TContinuationResult> continuation;
    public final rf7<TContinuationResult> resultHolder;

    public ContinuationTask(@NonNull Executor executor, @NonNull b36<TResult, TContinuationResult> continuation, @NonNull rf7<TContinuationResult> resultHolder) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void a(@NonNull Exception exception) {
        this.resultHolder.v(exception);
    }

    @Override
    public final void b() {
        this.resultHolder.x();
    }

    @Override
    public final void c(TContinuationResult result) {
        this.resultHolder.w(result);
    }

    @Override
    public final void d() {
        // This callback is not supported and always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void e(@NonNull w66<TResult> task) {
        this.executor.execute(new pe7(this, task));
    }

    public static b36 getContinuation(ContinuationTask task) {
        return task.continuation;
    }
}

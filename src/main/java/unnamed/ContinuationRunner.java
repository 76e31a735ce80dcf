/*
 * Runs a continuation on a completed task and chains the owner onto the task the continuation
 * returns. If the continuation throws, the owner's completion source is failed, unwrapping a
 * WrappedException whose cause is an Exception. A null result fails the owner with a
 * NullPointerException. Otherwise the owner listens for success, failure and cancellation of the
 * returned task on the shared background executor.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

public final class ContinuationRunner implements Runnable {

    public final ContinuationRunner2 owner;
    public final Task task;

    public ContinuationRunner(ContinuationRunner2 owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        Task nextTask;
        try {
            nextTask = (Task) ContinuationRunner2.getContinuation(this.owner).then(this.task);
        } catch (WrappedException wrapped) {
            // A cause that is not an Exception, such as an Error, cannot be passed to
            // setException, so the wrapper itself is used instead.
            if (wrapped.getCause() instanceof Exception) {
                ContinuationRunner2.getCompletionSource(this.owner).setException((Exception) wrapped.getCause());
            } else {
                ContinuationRunner2.getCompletionSource(this.owner).setException(wrapped);
            }

            return;
        } catch (Exception e) {
            ContinuationRunner2.getCompletionSource(this.owner).setException(e);
            return;
        }

        if (nextTask == null) {
            this.owner.onFailure(new NullPointerException("Continuation returned null"));
        } else {
            Executor executor = ExecutorHolder.backgroundExecutor;
            nextTask.addOnSuccessListener(executor, this.owner);
            nextTask.addOnFailureListener(executor, this.owner);
            nextTask.addOnCanceledListener(executor, this.owner);
        }
    }
}

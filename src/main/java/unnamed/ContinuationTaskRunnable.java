/*
 * Runs one continuation step on a Play services task: the finished task's result goes to the
 * completion source's continuation, and the task it returns is chained back to the same completion
 * source. Failures are reported as failures, cancellation as a cancel, and a null continuation
 * result as a NullPointerException failure.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class ContinuationTaskRunnable implements Runnable {
  public final ContinuationTask completionSource;
  public final Task task;

  public ContinuationTaskRunnable(ContinuationTask completionSource, Task task) {
    this.completionSource = completionSource;
    this.task = task;
  }

  @Override
  public final void run() {
    Task taskThen;
    ContinuationTask completionSource = this.completionSource;
    try {
      taskThen = ContinuationTask.getContinuation(completionSource).then(this.task.getResult());
    } catch (WrappedException e) {
      // The wrapped cause is reported when it is an Exception; any other cause, such as an Error,
      // is reported as the wrapper itself.
      if (e.getCause() instanceof Exception) {
        completionSource.onFailure((Exception) e.getCause());
        return;
      }
      completionSource.onFailure(e);
      return;
    } catch (CancellationException e) {
      completionSource.onCanceled();
      return;
    } catch (Exception e2) {
      completionSource.onFailure(e2);
      return;
    }
    if (taskThen == null) {
      completionSource.onFailure(new NullPointerException("Continuation returned null"));
      return;
    }
    // The returned task reports success, failure or cancellation to the completion source on the
    // background executor.
    Executor executor = ExecutorHolder.backgroundExecutor;
    taskThen.addOnSuccessListener(executor, completionSource);
    taskThen.addOnFailureListener(executor, completionSource);
    taskThen.addOnCanceledListener(executor, completionSource);
  }
}

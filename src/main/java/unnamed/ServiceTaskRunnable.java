/*
 * Finishes the owner's target from the owner's continuation applied to the request Task. A
 * cancelled request cancels the target; otherwise the continuation's result is set, or the
 * exception it threw is set instead.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class ServiceTaskRunnable implements Runnable {
    public final TaskOwner owner;
    public final Task request;

    public ServiceTaskRunnable(TaskOwner owner, Task request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.request.isCanceled()) {
            TaskOwner.getTarget(this.owner).cancel();
        } else {
            Object result;
            try {
                result = TaskOwner.getContinuation(this.owner).apply(this.request);
            } catch (WrappedException wrapped) {
                // A WrappedException is unwrapped when its cause is an Exception; if the cause is
                // an Error or null, the wrapper itself is set.
                if (wrapped.getCause() instanceof Exception) {
                    TaskOwner.getTarget(this.owner).setException((Exception)wrapped.getCause());
                } else {
                    TaskOwner.getTarget(this.owner).setException(wrapped);
                }
                // Returning here keeps setResult from running after an exception was already set.
                return;
            } catch (Exception e) {
                TaskOwner.getTarget(this.owner).setException(e);
                return;
            }

            TaskOwner.getTarget(this.owner).setResult(result);
        }
    }
}

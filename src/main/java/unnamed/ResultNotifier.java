/*
 * Runnable that hands a finished task's result to the completion listener's callback, if one is
 * still set. It holds the listener's lock, so clearing the callback cannot interleave with
 * delivery.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class ResultNotifier implements Runnable {
    public final CompletionListener completionListener;
    public final Task task;

    public ResultNotifier(CompletionListener completionListener, Task task) {
        this.completionListener = completionListener;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (CompletionListener.getLock(this.completionListener)) {
            if (CompletionListener.getListener(this.completionListener) != null) {
                // A null task result makes checkNotNull throw instead of passing null on.
                CompletionListener.getListener(this.completionListener).onComplete(
                        com.google.android.gms.common.internal.Preconditions.checkNotNull(this.task.getResult()));
            }
        }
    }
}

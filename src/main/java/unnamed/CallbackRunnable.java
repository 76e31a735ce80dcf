/*
 * Delivers a finished Task's result to the listener held by a CompletionListenerTask when run. The
 * listener is read and called while holding that object's lock, and nothing is delivered if the
 * listener is null at that moment.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class CallbackRunnable implements Runnable {
    public final CompletionListenerTask listenerTask;
    public final Task completedTask;

    public CallbackRunnable(CompletionListenerTask listenerTask, Task completedTask) {
        this.listenerTask = listenerTask;
        this.completedTask = completedTask;
    }

    @Override
    public final void run() {
        synchronized (CompletionListenerTask.getLock(listenerTask)) {
            if (CompletionListenerTask.getListener(listenerTask) != null) {
                CompletionListenerTask.getListener(listenerTask).onComplete(this.completedTask.getResult());
            }
        }
    }
}

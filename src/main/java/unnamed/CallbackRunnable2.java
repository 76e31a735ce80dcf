/*
 * Delivers a completed Task to an OnCompleteTask's listener, holding that owner's lock while
 * checking and calling it, so a listener that is null at that moment is skipped.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class CallbackRunnable2 implements Runnable {
    public final OnCompleteTask owner;
    public final Task callback;

    public CallbackRunnable2(OnCompleteTask owner, Task callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object listener = OnCompleteTask.getLock(owner);
        synchronized (listener) {
            if (OnCompleteTask.getListener(owner) != null) {
                OnCompleteTask.getListener(owner).onComplete(callback);
            }

        }
    }
}

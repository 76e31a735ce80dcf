package unnamed;

import androidx.annotation.NonNull;

/**
 * Runs work on a disk thread or on the main thread.
 */
public abstract class TaskExecutorBase {
    public abstract void executeOnDisk(@NonNull Runnable runnable);

    public abstract void postToMainThread(@NonNull Runnable runnable);

    public abstract boolean isMainThread();

    /**
     * Runs the task at once when called on the main thread, else posts it there.
     */
    public void execute(@NonNull Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }
}

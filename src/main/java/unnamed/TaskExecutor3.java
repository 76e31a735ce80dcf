/*
 * Runs a task and returns its result; annotated for worker threads.
 */
package unnamed;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface TaskExecutor3 {
    <T> T execute(Task<T> task);

    public static interface Task<T> {
        T call();
    }
}

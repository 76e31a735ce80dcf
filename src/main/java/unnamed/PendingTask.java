package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

/**
 * {@link PendingTask} holds instance of running asynchronous operation.
 *
 * @param <TResult> type of successfully finished operation
 */
public interface PendingTask<TResult> {
    /**
     * Try to cancel task.
     */
    void cancel();

    /**
     * Add listener to finished task.
     *
     * @param listener listener to finished task
     * @see Task
     */
    void addCompletionListener(@NonNull Task<TResult> listener);
}

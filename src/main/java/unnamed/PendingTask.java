package unnamed;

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
     * @see Task2
     */
    void addCompletionListener(@NonNull Task2<TResult> listener);
}

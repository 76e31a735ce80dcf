package unnamed;

import androidx.annotation.WorkerThread;

/**
 * Implementations may block, since they are not run on the main thread.
 */
public interface BackgroundCondition {

    /**
     * Returns whether the condition is met; called on a worker thread.
     */
    @WorkerThread
    boolean isConditionMet();
}

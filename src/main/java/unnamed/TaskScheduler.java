/*
 * Schedules runnables either after a non-negative delay or as an immediate post.
 */
package unnamed;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public interface TaskScheduler {
    void schedule(@IntRange(from = 0L) long delay, @NonNull Runnable runnable);

    void post(@NonNull Runnable runnable);
}

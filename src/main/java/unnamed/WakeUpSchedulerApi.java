package unnamed;

import io.reactivex.rxjava3.core.Completable;

/**
 * Wakes the device screen for a while.
 */
public interface WakeUpSchedulerApi {

    /**
     * Wakes the screen and completes after the given delay; fails if the screen is already on.
     */
    Completable acquireWakeLockAfter(long millis);
}

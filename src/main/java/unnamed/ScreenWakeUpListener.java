package unnamed;

/**
 * Told when a screen wake-up started by WakeUpScheduler.acquireWakeLockAfter has ended and its
 * wake lock is released.
 */
public interface ScreenWakeUpListener extends ObjectResolver {
    void onScreenWakeUpEnded();
}

package unnamed;

/**
 * Told when the application is unlocked.
 */
public interface UnlockRunnable {
    void onUnlocked();
}

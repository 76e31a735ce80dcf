package unnamed;

/**
 * Marks a broadcast listener that BroadcastDispatcher serves even without an active licence.
 */
public interface SystemCallback {
}

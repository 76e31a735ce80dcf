package unnamed;

/**
 * {@link Runnable} that calls {@link SyncCoordinator#notifyUpdates(SyncCoordinator)}
 * for the given coordinator.
 */
public final class ActionRunnable implements Runnable {

    public final SyncCoordinator action;

    public ActionRunnable(SyncCoordinator action) {
        this.action = action;
    }

    /**
     * Same as the constructor, but typed as a plain Runnable for posting.
     */
    public static Runnable of(SyncCoordinator action) {
        return new ActionRunnable(action);
    }

    @Override
    public void run() {
        SyncCoordinator.notifyUpdates(action);
    }
}

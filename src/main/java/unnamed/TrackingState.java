package unnamed;

/**
 * Whether a continuous location tracking session was started and not yet stopped.
 */
public class TrackingState {
    public boolean active;

    public void start() {
        active = true;
    }

    public void stop() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }
}

package unnamed;

/**
 * Receives readiness changes and human-readable status messages from a component.
 */
public interface StatusListener2 {
    /**
     * Reports the current state of the component.
     * @param isComponentReady whether the component is ready.
     */
    void onStateChanged(boolean isComponentReady);

    /**
     * Provides a message about the component status.
     * @param message status message in human readable format.
     */
    void onMessage(String message);
}

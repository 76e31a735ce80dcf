package unnamed;

/**
 * Interface to handle data ready events for UI.
 */

public interface DataReadyListener {
    /**
     * Called when data for the UI is ready.
     */
    void onDataReady();
}

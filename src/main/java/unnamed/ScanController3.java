package unnamed;

public interface ScanController3 {
    /**
     * Takes a listener for scan state changes.
     */
    void setListener(ScanStateListener editor);

    int getState();
}

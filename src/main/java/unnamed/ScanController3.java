package unnamed;

public interface ScanController3 {
    /**
     * Takes one log record whose level shares a bit with getState.
     */
    void setListener(ErrorInfo editor);

    int getState();
}

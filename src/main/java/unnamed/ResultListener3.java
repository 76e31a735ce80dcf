package unnamed;

/**
 * Receives each log record that Logger2 builds.
 */
public interface ResultListener3 {
    void onResult(ErrorInfo errorInfo);
}

/*
 * Contract for a scan started with location and completion callbacks, stoppable, reporting whether
 * it has started or finished.
 */
package unnamed;

public interface ScanController {
    void stop();

    boolean isStarted();

    void start(
            LocationTracker.LocationCallback callback, Callback completionCallback
    );

    boolean isFinished();

    void setOptions(LocationTracker.LocationListener2 options);

    interface Callback {
        void onCompleted();
    }
}

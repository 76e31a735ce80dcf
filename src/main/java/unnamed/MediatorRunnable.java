/*
 * Converts one source value and sets it on the observer's result only when it differs from the
 * last value published.
 */
package unnamed;

public class MediatorRunnable<SourceType, TargetType> implements Runnable {
    public final MediatorObserver<SourceType, TargetType> observer;
    public final SourceType value;

    public MediatorRunnable(MediatorObserver<SourceType, TargetType> observer, SourceType value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void run() {
        // Holding the shared lock makes the compare and update of lastValue atomic when the
        // executor runs several runnables concurrently.
        synchronized (observer.lock) {
            final TargetType newValue = observer.converter.convert(value);
            // Traces: null to null is skipped, null to "a" is published, "a" to "a" is skipped.
            // "a" to null publishes null and resets lastValue, so the next non-null value is
            // published again.
            if (observer.lastValue == null && newValue != null) {
                observer.lastValue = newValue;
                observer.result.setValue(newValue);
            } else if (observer.lastValue != null && !observer.lastValue.equals(newValue)) {
                observer.lastValue = newValue;
                observer.result.setValue(newValue);
            }
        }
    }
}

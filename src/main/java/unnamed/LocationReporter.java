/*
 * Turns each ErrorInfo into a NamedValue of its message and extras and sends it to the
 * AnalyticsManager. Nothing is sent when the sink is null.
 */
package unnamed;

import javax.inject.Inject;

public class LocationReporter implements ScanController3 {

    public final AnalyticsManager sink;

    @Inject
    public LocationReporter(AnalyticsManager sink) {
        this.sink = sink;
    }

    @Override
    public void setListener(ErrorInfo data) {
        final NamedValue pair = new NamedValue(data.getMessage(), data.getExtras());
        emit(pair);
    }

    public final void emit(NamedValue pair) {
        if (sink != null) {
            sink.trackEventForSecondary(pair);
        }
    }

    @Override
    public int getState() {
        // Fixed value of 64.
        return 1 << 6;
    }
}

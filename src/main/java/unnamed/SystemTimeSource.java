/*
 * TimeProvider backed by Android clocks. getTimestamp uses uptimeMillis, which pauses during deep
 * sleep, while elapsedRealtimeMillis keeps counting. getOffsetMillis returns wall-clock
 * milliseconds.
 */
package unnamed;

import android.os.SystemClock;

import java.util.TimeZone;

import javax.inject.Inject;

public class SystemTimeSource implements TimeProvider {

    @Inject
    public SystemTimeSource() {
    }

    @Override
    public long getTimestamp() {
        return SystemClock.uptimeMillis();
    }

    public long elapsedRealtimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }

    @Override
    public long getOffsetMillis() {
        return System.currentTimeMillis();
    }
}

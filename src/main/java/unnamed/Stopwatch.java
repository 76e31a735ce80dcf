/*
 * Stopwatch that accumulates real time using SystemClock.elapsedRealtime, which keeps counting
 * through deep sleep. getElapsed folds in the time since the last tick before returning the total.
 */
package unnamed;

import android.os.SystemClock;

public class Stopwatch {
    public long lastTick;
    public boolean paused;

    public long elapsed;

    public long getElapsed() {
        update();
        return elapsed;
    }

    public void reset() {
        elapsed = 0;
        lastTick = SystemClock.elapsedRealtime();
        paused = false;
    }

    public final void update() {
        final long now = SystemClock.elapsedRealtime();

        if (!paused) {
            elapsed += now - lastTick;
        }

        // The tick advances even while paused, so a paused span is never added to the total later.
        lastTick = now;
    }
}

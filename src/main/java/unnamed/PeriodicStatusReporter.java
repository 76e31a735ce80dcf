/*
 * Writes app lifecycle rows into AppRestartsTable through the CommandDispatcher: "S" with the
 * device uptime on start, "SD" on shutdown and "R" at most once per 30-minute interval while
 * running. Each start, shutdown and periodic report also writes the time provider's offset to
 * HeartbeatTimestampStore. reportIfDue is the single gate for periodic reports and is called by
 * the timer, by an event handler and on pause.
 */
package unnamed;

import android.os.SystemClock;

import com.quanorix.framework.commands.Handler;

public class PeriodicStatusReporter extends BaseComponent2 {

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which fits in an int.
     */
    private static final int REPORT_INTERVAL_MILLIS = 30 * 60 * 1000;

    public ReportTimer reportTimer = new ReportTimer(() -> reportIfDue(), REPORT_INTERVAL_MILLIS);
    /**
     * Wall-clock time in ms of the last start or report; reportIfDue measures the interval from
     * it.
     */
    public long lastReportTime;

    @Handler(declaredIn = EventType.class, key = "${1488}")
    public void onReportDue() {
        reportIfDue();
    }

    @Handler(declaredIn = EventType.class, key = "ON_SHUT_DOWN")
    public void onShutDown() {
        findComponent(CommandDispatcher.class).send(AppRestartsTable.class, "SD", "shutting down");
        recordSession();
    }

    public final void recordSession() {
        resolveComponent(HeartbeatTimestampStore.class)
                .writeTime(resolveComponent(TimeProvider.class).getOffsetMillis());
    }

    /**
     * A session time is written on start only if the store has none yet. lastReportTime is reset
     * before the timer starts, so the first "R" row needs a full interval after start.
     */
    @Override
    public void onStart() {
        if (!resolveComponent(HeartbeatTimestampStore.class).isTimeRecorded()) {
            recordSession();
        }

        getComponentProvider().findComponent(EventTracker.class).trackEvent(EventKeys2.applicationStartCount);
        String deviceUptime = DateTimeUtils.formatDurationConditional(false, SystemClock.uptimeMillis());
        findComponent(CommandDispatcher.class).send(AppRestartsTable.class, "S", "starting", deviceUptime);

        lastReportTime = System.currentTimeMillis();
        reportTimer.start();
    }

    @Override
    public void onPause() {
        reportIfDue();
    }

    /**
     * The comparison is strict, e.g. with lastReportTime 0, now 1,800,000 does not report and
     * 1,800,001 does.
     */
    public final void reportIfDue() {
        long now = System.currentTimeMillis();
        if (now - lastReportTime > REPORT_INTERVAL_MILLIS) {
            findComponent(CommandDispatcher.class).send(AppRestartsTable.class, "R", "running");
            lastReportTime = now;
            recordSession();
        }
    }
}

/*
 * Watches a scan's health and logs its lifecycle. startScan records start times, creates one
 * ScanProgressTracker per object and calls resetTimers, which stamps a refresh and runs update.
 * update detects device sleep, flags scans over 30 minutes and collects tracker problems.
 * hasProblems and isCancelTimedOut also flag a refresh gap over 60 seconds, and isCancelTimedOut
 * flags when it is called more than 60 seconds after onCancelRequested; every issue goes to the
 * analytics logger and the error reporter through reportIssue.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class ScanTracker implements ComponentHolder2 {
    /**
     * getObject indexes by position, which equals the tracker id for trackers that startScan adds
     * counting from 0.
     */
    public final List<ScanProgressTracker> objects = new ArrayList<>();
    public long startWallTime;           // wall clock time in milliseconds
    public long scanStartUptime;         // uptime in milliseconds
    public long lastRefreshUptime;       // uptime in milliseconds
    public long cancelTime;              // uptime in milliseconds
    /**
     * Last seen gap between wall clock and uptime; growth of the gap beyond this is treated as
     * sleep.
     */
    public long sleepOffset;

    /**
     * durationWarned and refreshWarned keep update and checkRefreshTimeout from reporting the same
     * issue twice.
     */
    public boolean durationWarned;
    public boolean refreshWarned;
    /**
     * Recomputed from the trackers on every update.
     */
    public boolean hasIssues;

    public final void checkRefreshTimeout() {
        long uptime = uptimeMillis();
        if (!refreshWarned && (uptime - lastRefreshUptime) > 60 * 1000) {
            reportIssue("Scan refresh not being called");
            refreshWarned = true;
        }
    }

    public void update() {
        // Uptime pauses in deep sleep while the wall clock runs on, so this gap grows by the time
        // slept. Example: offset 600000, wall 1050000 and refresh uptime 420000 give 630000; the
        // 30000 excess tops 20 seconds, is logged, and becomes the new offset.
        long uptimeDelta = (startWallTime - lastRefreshUptime);
        long sleepFlags = 20000;        // 20 seconds

        if (uptimeDelta - sleepOffset > sleepFlags) {
            ComponentBuilders.newServiceBuilder(ScanLog.class)
                    .addField("duration", uptimeDelta - sleepOffset)
                    .log("device sleep detected");
            sleepOffset = uptimeDelta;
        }

        long with = uptimeMillis();
        // 30 * 60 * 1000 is 1800000 ms, thirty minutes since startScan.
        if (!durationWarned && (with - scanStartUptime) > 30 * 60 * 1000) {
            reportIssue("Scan duration too long");
            durationWarned = true;
        }

        boolean issues = false;

        // Every tracker is checked, even after one reports problems.
        for (ScanProgressTracker progressTracker : objects) {
            progressTracker.check();
            if (progressTracker.hasProblems()) {
                issues = true;
            }
        }
        hasIssues = issues;
    }

    public final long currentWallTimeMillis() {
        return System.currentTimeMillis();
    }

    public final long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    public ScanProgressTracker getObject(int id) {
        return objects.get(id);
    }

    public final void reportIssue(String message) {
        getSettingsComponent(AnalyticsLogger2.class).logIssue(IssueType.SCANNER_ISSUE, message);
        ErrorReporter.report(ScanLog.class, "error - ", message);
    }

    /**
     * A cancelTime of 0 means no cancel was requested; past the 60-second mark each call returns
     * true and reports again.
     */
    public boolean isCancelTimedOut() {
        checkRefreshTimeout();
        boolean result = false;
        if (cancelTime > 0 && uptimeMillis() - cancelTime > 60 * 1000) {
            result = true;
            reportIssue("Scan not terminated when expected");
        }
        return result;
    }

    /**
     * refreshWarned never resets, so once set this stays true; hasIssues reflects the latest
     * update.
     */
    public boolean hasProblems() {
        checkRefreshTimeout();
        return refreshWarned || hasIssues;
    }

    public void onCancelRequested(ScanStopReason reason) {
        ComponentBuilders.newServiceBuilder(ScanLog.class)
                .addField("reason", reason.ordinal())
                .log("scan cancellation requested");
        cancelTime = uptimeMillis();
    }

    public void onScanFinished(int objectCount) {
        // Checked here regardless of durationWarned; the duration is reported in seconds, so
        // 1900000 ms prints as 1900.
        long duration = uptimeMillis() - scanStartUptime;
        if (duration > 30 * 60 * 1000) {
            reportIssue(StringUtils.formatWithLocale(false, "Scan duration too long: %d, number of objects: %d", duration / 1000, objectCount));
        }

        ComponentBuilders.newReceiverBuilder(ScanLog.class).log("Scan finished");
    }

    /**
     * Stamps the refresh time and wall time before update so that update compares the fresh pair
     * against sleepOffset.
     */
    public void resetTimers() {
        lastRefreshUptime = uptimeMillis();
        startWallTime = currentWallTimeMillis();
        update();
    }

    public void startScan(ScanRequest request, int objectCount) {
        ComponentBuilders.newServiceBuilder(ScanLog.class)
                .addField("type", Integer.toHexString(request.getType().getValue()))
                .addField("level", request.getPriority())
                .addField("keepAwake", request.isEnabled())
                .log("Starting scan");

        scanStartUptime = uptimeMillis();
        lastRefreshUptime = uptimeMillis();
        startWallTime = currentWallTimeMillis();
        // Baseline for sleep detection, taken from the same pair of readings.
        sleepOffset = (startWallTime - lastRefreshUptime);

        for (int objectId = 0; objectId < objectCount; ++objectId) {
            objects.add(new ScanProgressTracker(objectId));
        }
        resetTimers();
    }

    public void onWakeLockAcquired() {
        ComponentBuilders.newServiceBuilder(ScanLog.class).log("Wake lock acquired");
    }

    public void onWakeLockReleased() {
        ComponentBuilders.newServiceBuilder(ScanLog.class).log("Wake lock released");
    }

    /**
     * Component and context access are delegated to LegacyExtensionsKt.
     */
    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> componentType) {
        return LegacyExtensionsKt.getComponent(this, componentType);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> settingType) {
        return LegacyExtensionsKt.getSettingsComponent(this, settingType);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> repositoryType) {
        return LegacyExtensionsKt.getCallComponent(this, repositoryType);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> repositoryType) {
        return LegacyExtensionsKt.getRepository(this, repositoryType);
    }
}

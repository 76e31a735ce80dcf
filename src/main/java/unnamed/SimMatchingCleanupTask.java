/*
 * onStart compares the current timestamp with the stored last-cleanup time. When that time is more
 * than a week old, it dispatches a "cleanup" task. The task has the SimMatchingLogger component
 * delete its files, reports a positive deleted count to analytics, and then stores the new
 * timestamp.
 */
package unnamed;

/**
 * Cleanup task for SIM matching files, scheduled on start when the last cleanup
 * is more than a week old
 * @see SimMatchingLogger
 */
public class SimMatchingCleanupTask extends BaseComponent2 {

    private void cleanupSimMatchingFiles() {
        try {
            SimMatchingLogger simMatchingLogger = (SimMatchingLogger)
                    getModule(ComponentManager.class).getComponent(SimMatchingLogger.class);
            // If the component is missing, the timestamp is not updated, so the week check passes
            // again on the next start.
            if (simMatchingLogger != null) {
                int count = simMatchingLogger.cleanUp();
                if (count > 0)
                {
                    getService(AnalyticsLogger2.class).report(new NamedValue(AnalyticsEventType.CLEANUP_SIM_MATCHING_FILES.getEventName(), Integer.valueOf(count)));
                }
                // The timestamp is written even when count is 0, which puts off the next cleanup
                // for another week.
                ItemStoreUtils.set(SettingsKeys2.cleanupSimMatchingLastTimestamp, getService(LegacyTimestampProvider.class).getTimestamp());
            }
        } catch (Exception e) {
            // Any failure, including the cast, is logged and swallowed. Because the timestamp
            // write is the last step, a failure before it leaves the old value in place.
            Logger2.logErrorValues(SimMatchingCleanupTask.class, e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 604800000 ms is one week
        if (getService(LegacyTimestampProvider.class).getTimestamp() > getService(CacheStore.class).getItem(SettingsKeys2.cleanupSimMatchingLastTimestamp).longValue() + 604800000L)
            scheduleCleanup();
    }

    public final void scheduleCleanup() {
        DispatchingTask.Task task = new DispatchingTask.Task();
        // The cleanup runs inside the dispatched task, not in onStart itself.
        task.setRunnable(() -> this.cleanupSimMatchingFiles());
        OperationLauncher.launchWithData(new DispatchingTask("cleanup"), task);
    }
}

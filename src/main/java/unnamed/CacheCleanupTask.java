/*
 * Deletes cache files older than seven days through a launched task: runTask calls
 * scheduleCleanup, which wraps deleteOldFiles in a DispatchingTask.Task and hands it to
 * OperationLauncher with a DispatchingTask named cacheCleanup.
 */
package unnamed;

import java.io.File;

public class CacheCleanupTask extends BaseComponent2 {

    private void deleteOldFiles() {
        long currentTime = findComponent(LegacyTimestampProvider.class).getTimestamp();
        // seven days in milliseconds
        long cacheTtl = 604800000;
        for (File cacheFile : FileUtils.listFiles(resolveComponent(StoragePaths.class).getCachePath())) {
            // A file modified at time 0 is deleted only once the provider's timestamp passes
            // 604800000; a timestamp exactly equal keeps it.
            if (cacheFile.lastModified() + cacheTtl < currentTime) {
                FileUtils.deleteFile(cacheFile);
            }
        }
    }

    @Override
    public void runTask() {
        scheduleCleanup();
    }

    public final void scheduleCleanup() {
        DispatchingTask.Task task = new DispatchingTask.Task<>();
        task.setRunnable(this::deleteOldFiles);
        OperationLauncher.launchWithData(new DispatchingTask("cacheCleanup"), task);
    }
}

/*
 * Watches directories for files that are written, moved in or created, debounces repeated changes
 * per file, and submits each file to ApkScanTask with pathQueue once its due time passes.
 * PathObserver instances in watchers, plus an optional DirectoryObserver for Downloads, all feed
 * the shared listener. The listener filters paths, updates a per-file FileState, records a due
 * time in pathIndex and calls scheduleProcessing. An Rx timer then runs processQueue, which
 * submits due paths, marks them settled, prunes stale states and re-arms itself while paths
 * remain. fileStates, pathIndex and nextRunTime are touched under lock, and startWatchers starts
 * only the watchers already added, for example by rebuildWatchers.
 */
package com.quanorix.antiviruscore.androidapi;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import unnamed.ActionHandler;
import unnamed.Analytics;
import unnamed.ApkScanTask;
import unnamed.ApplicationLogTable;
import unnamed.ComponentHolder;
import unnamed.ComponentBuilders;
import unnamed.ComponentHolder2;
import unnamed.LegacyExtensionsKt;
import unnamed.ObjectResolver;
import unnamed.Filter2;
import unnamed.FileUtils;
import unnamed.MainThreadSchedulers;
import unnamed.AnalyticsEvent;
import unnamed.ServiceHandler;
import unnamed.StringUtils;
import unnamed.TimeProvider;

public class FileChangeMonitor implements ComponentHolder2 {
    /**
     * URI observed for the Downloads directory from Android M up to, but not including, Q.
     */
    public static final Uri DOWNLOADS_URI = Uri.parse("content://downloads");

    /**
     * Keyed by each PathObserver's normalized path.
     */
    public final ConcurrentHashMap<String, PathObserver> watchers = new ConcurrentHashMap<>();

    public final Filter2<String> filter;
    public ServiceHandler<String> pathQueue;

    public final PathIndex pathIndex = new PathIndex();
    /**
     * Keyed by lower-cased path, so paths that differ only in case share one state; accessed under
     * lock.
     */
    public final Map<String, FileState> fileStates = new HashMap<>();

    /**
     * Zero means no timer is pending. Otherwise it holds the arm time plus 1000 ms.
     */
    public long nextRunTime = 0;
    public final Object lock = new Object();

    public DirectoryObserver downloadObserver;

    // Centralized listener that handles all monitoring and decides when files are interesting enough to be scanned
    public final FileEventListener listener = new FileEventListener() {
        @Override
        public void onFileChanged(String path, boolean isDirectory) {
            // A rejected path records nothing and, even when it is a directory, gets no watcher.
            if (filter.accept(path)) {
                synchronized (lock) {
                    long now = getService(TimeProvider.class).getOffsetMillis();
                    String normalizedPath = StringUtils.toLower(path);
                    File file = new File(path);

                    // Either get an existing record for this file, or create a new one
                    FileState state = fileStates.get(normalizedPath);
                    if (state == null) {
                        // New state. The constructor's update compares against lastSize 0, so a
                        // non-empty file starts with stableCount 0 and an empty file with 1.
                        state = new FileState(now, file.length());
                        fileStates.put(normalizedPath, state);
                    } else {
                        state.update(now, file.length());

                        // Reported at most once per state, on the first update where the stable
                        // count has reached 3.
                        if (state.isStable() && !state.isReported()) {
                            state.markReported();
                            logFrequentChange(path);
                        }
                    }

                    // A result of 0, meaning the file changed within 3000 ms of its last settle,
                    // leaves any earlier due time in pathIndex untouched.
                    long checkAt = calculateNextCheck(state);

                    if (checkAt > 0) {
                        // Overwrites any earlier due time for the same lower-cased path, so the
                        // latest change decides when the file is checked.
                        pathIndex.track(path, checkAt);
                    }

                    // Runs even when nothing was tracked, so any paths already pending still get
                    // processed.
                    scheduleProcessing();
                }

                // If the changed path is a directory, make sure it's included in the watchers
                if (isDirectory) {
                    // Directory watchers are added outside the lock and started at once.
                    addWatcher(path, true);
                }
            }
        }

        @Override
        public void onFileRemoved(String path) {
            if (downloadObserver != null) {
                synchronized (lock) {
                    // Any removal resets the Downloads baseline, so the next check compares
                    // against what is present now.
                    downloadObserver.refresh();
                }
            }

            // Drops the watcher stored under exactly this path string, if there is one.
            watchers.remove(path);
        }

        // Writes the path to ApplicationLogTable and sends ON_ACCESS_FILE_CHANGING_FREQUENTLY with
        // the same file name.
        public final void logFrequentChange(String path) {
            ComponentBuilders.newServiceBuilder(ApplicationLogTable.class)
                    .addField("fileName", path)
                    .log("DEBUG_TAG random changing file detected");

            Analytics.newScreenEvent()
                    .put("fileName", path)
                    .send(AnalyticsEvent.ON_ACCESS_FILE_CHANGING_FREQUENTLY);
        }
    };

    public FileChangeMonitor(Filter2<String> filter, ServiceHandler<String> pathQueue) {
        this.filter = filter;
        this.pathQueue = pathQueue;

        // Below Android M there is no Downloads observer. From Q onward it observes
        // MediaStore.Downloads, earlier it observes DOWNLOADS_URI, and it is created only if the
        // directory exists at construction time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

            if (downloadsDir.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    downloadObserver = new DirectoryObserver(downloadsDir, MediaStore.Downloads.EXTERNAL_CONTENT_URI, listener);
                } else {
                    downloadObserver = new DirectoryObserver(downloadsDir, DOWNLOADS_URI, listener);
                }
            }
        }
    }

    /**
     * Expects lock to be held, as processQueue does. Due paths are collected first and untracked
     * after the loop, because untrack removes from the map whose live entry set is being iterated.
     */
    public final void processStablePaths() {
        final long now = getService(TimeProvider.class).getOffsetMillis();
        Set<String> toRemove = new HashSet<>();

        for (Map.Entry<String, Long> entry : pathIndex.getEntries()) {
            if (entry.getValue() <= now) {
                String normalizedPath = entry.getKey();
                // Submission uses the original-case path kept by track, not the lower-cased key.
                String originalPath = pathIndex.getOriginalPath(normalizedPath);

                getController(ApkScanTask.class).submit(pathQueue, originalPath);
                toRemove.add(normalizedPath);

                FileState state = fileStates.get(normalizedPath);

                if (state != null) {
                    // Sets lastSettled and clears firstSeen, so the next update starts a new
                    // one-hour window.
                    state.markSettled(now);
                }
            }
        }

        for (String normalizedPath : toRemove) {
            pathIndex.untrack(normalizedPath);
        }
    }

    public final void processQueue() {
        synchronized (lock) {
            // Clearing this first guarantees that the scheduleProcessing call below can arm a new
            // timer.
            nextRunTime = 0;
            processStablePaths();
            pruneOldStates();

            // While any path is pending, the timer keeps re-arming roughly every 2 s. A file due
            // in 15 minutes is therefore polled many times before it is submitted.
            if (!pathIndex.isEmpty()) {
                scheduleProcessing();
            }
        }
    }

    public final void scheduleProcessing() {
        final long now = getService(TimeProvider.class).getOffsetMillis();

        // Traced: arming at 10000 sets nextRunTime to 11000 for a timer that fires at 12000. A
        // call at 10500 is skipped, while a call at 11500 passes the check and arms another timer.
        if (nextRunTime == 0 || nextRunTime < now) {
            nextRunTime = now + 1000;
            // The timer is delivered on the main scheduler; processQueue then takes lock itself.
            io.reactivex.rxjava3.core.Completable.timer(2_000, TimeUnit.MILLISECONDS, MainThreadSchedulers.getMainScheduler())
                    .subscribe(this::processQueue);
        }
    }

    /**
     * Clears the map and adds name variants under each directory. The new watchers are not started
     * until startWatchers runs.
     */
    public void rebuildWatchers(Set<String> directories, String name) {
        watchers.clear();

        for (String directory : directories) {
            addPathVariants(directory, name);
        }
    }

    public void startWatchers() {
        for (PathObserver watcher : watchers.values()) {
            watcher.startWatching();
        }

        if (downloadObserver != null) {
            downloadObserver.register();
        }
    }

    public void stopWatchers() {
        for (PathObserver watcher : watchers.values()) {
            watcher.stopWatching();
        }

        if (downloadObserver != null) {
            downloadObserver.unregister();
        }
    }

    /**
     * With addition "Download", the four calls use Download, download, DOWNLOAD and Download
     * again. An empty addition makes charAt(0) throw StringIndexOutOfBoundsException.
     */
    public final void addPathVariants(String directory, String addition) {
        directory = FileUtils.normalizeDirectory(directory);

        addWatcher(directory + addition, false);

        addWatcher(directory + StringUtils.toLower(addition), false);

        addWatcher(directory + StringUtils.toUpper(addition), false);

        addWatcher(directory + StringUtils.toUpper(new String(new char[]{addition.charAt(0)})) + StringUtils.toLower(addition.substring(1)), false);
    }

    /**
     * Returns true only when a new PathObserver was created. autoStart is used for directories
     * discovered at runtime, while false leaves starting to startWatchers.
     */
    public final boolean addWatcher(String path, boolean autoStart) {
        boolean added = false;

        // The check uses the path as given, but the watcher is stored under its normalized path.
        if (!watchers.containsKey(path)) {
            PathObserver watcher = new PathObserver(path, listener);
            watchers.put(watcher.getNormalizedPath(), watcher);

            if (autoStart) {
                watcher.startWatching();
            }

            added = true;
        }

        return added;
    }

    /**
     * Expects lock to be held. A state is dropped when its last change is at least an hour old and
     * its path has no pending due time; for example, at now 5,000,000 the cutoff is 1,400,000.
     */
    public final void pruneOldStates() {
        long now = getService(TimeProvider.class).getOffsetMillis();
        Set<String> toRemove = new HashSet<>();
        long cutoff = now - (60 * 60 * 1000);

        for (Map.Entry<String, FileState> entry : fileStates.entrySet()) {
            FileState state = entry.getValue();

            if (state.getLastModified() <= cutoff && !pathIndex.isTracked(entry.getKey())) {
                toRemove.add(entry.getKey());
            }
        }

        for (String path : toRemove) {
            fileStates.remove(path);
        }
    }

    /**
     * Returns 0 for a recently changed file. Otherwise it returns lastModified plus 1 s (never
     * settled), 30 s (not yet stable) or 15 min (stable), capped at firstSeen plus 1 h. Example:
     * first seen at 100,000, stable, last changed at 3,500,000; then 4,400,000 is capped to
     * 3,700,000.
     */
    public final long calculateNextCheck(FileState state) {
        long checkAt = 0;

        if (!state.isRecentlyChanged()) {
            long nextInterval;

            if (state.getLastSettled() == 0) {
                nextInterval = 1000;
            } else if (!state.isStable()) {
                nextInterval = 30 * 1000;
            } else {
                nextInterval = 15 * 60 * 1000; // 15 minutes
            }

            // The check is never later than one hour after the file was first seen
            long timeoutCutoff = state.getFirstSeen() + (60 * 60 * 1000); // 1 hour

            long next = state.getLastModified() + nextInterval;
            checkAt = Math.min(next, timeoutCutoff);
        }

        return checkAt;
    }

    public int getWatcherCount() {
        return watchers.size();
    }

    public ComponentHolder getComponentRegistry() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getController(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getModule(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public <T extends ObjectResolver> T getProvider(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public <T extends ObjectResolver> T getService(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    /**
     * Two maps keyed by lower-cased path, holding the due time and the original-case path; track
     * and untrack keep them in step. The class has no locking of its own, and getEntries exposes
     * the live entry set.
     */
    public static class PathIndex {
        public final HashMap<String, Long> timestamps = new HashMap<>();
        public final HashMap<String, String> originalPaths = new HashMap<>();

        public boolean isTracked(String path) {
            String normalized = StringUtils.toLower(path);
            return timestamps.containsKey(normalized);
        }

        public String getOriginalPath(String normalized) {
            return originalPaths.get(normalized);
        }

        public Set<Map.Entry<String, Long>> getEntries() {
            return timestamps.entrySet();
        }

        public boolean isEmpty() {
            return timestamps.isEmpty();
        }

        public void track(String path, long time) {
            String normalized = StringUtils.toLower(path);
            timestamps.put(normalized, time);
            originalPaths.put(normalized, path);
        }

        public void untrack(String path) {
            String normalized = StringUtils.toLower(path);
            timestamps.remove(normalized);
            originalPaths.remove(normalized);
        }
    }

    /**
     * Per-file debounce record, with times taken from TimeProvider offset millis.
     */
    public static class FileState {
        public long firstSeen;
        public long lastModified;
        public long lastSettled;
        public long lastSize;

        /**
         * Counts updates whose size did not grow; nothing resets it.
         */
        public long stableCount;
        public boolean reported;

        public FileState(long now, long initialSize) {
            update(now, initialSize);
        }

        public long getFirstSeen() {
            return firstSeen;
        }

        public long getLastModified() {
            return lastModified;
        }

        public long getLastSettled() {
            return lastSettled;
        }

        public boolean isReported() {
            return reported;
        }

        public boolean isStable() {
            // Once three non-growing updates have happened, the file stays stable for the life of
            // the state.
            return stableCount >= 3;
        }

        public void markReported() {
            reported = true;
        }

        public boolean isRecentlyChanged() {
            // For a never-settled state lastSettled is 0, so this is false unless lastModified
            // itself is below 3000.
            return (lastModified - lastSettled) < 3000;
        }

        /**
         * Example: sizes 0, 500, 500, 400 give stableCount 1, 1, 2, 3, so the fourth update makes
         * the file stable.
         */
        public void update(long now, long currentSize) {
            lastModified = now;

            if (firstSeen == 0) {
                firstSeen = now;
            }

            if (currentSize <= lastSize) {
                stableCount++;
            }

            lastSize = currentSize;
        }

        public void markSettled(long now) {
            lastSettled = now;
            // Clearing firstSeen lets the next update restart the one-hour cap from that moment.
            firstSeen = 0;
        }
    }
}

/*
 * Detects new or modified entries in one directory by comparing directory listings whenever a
 * ContentResolver URI reports a change. register queues a baseline snapshot of entry modification
 * times and starts observing the URI. onChange schedules checkTask 2000 ms later. queueCheck wraps
 * checkChanges in a task, and checkChanges reports each new or changed entry to the
 * FileEventListener before replacing the snapshot. The snapshot map is shared between refresh and
 * checkChanges, and each update replaces it as a whole.
 */
package com.quanorix.antiviruscore.androidapi;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.WorkerThread;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityLogger;
import unnamed.Callback2;
import unnamed.ComponentHolder;
import unnamed.ComponentHolder2;
import unnamed.LegacyExtensionsKt;
import unnamed.ObjectResolver;
import unnamed.DelayedTaskController;
import unnamed.DispatchingTask;
import unnamed.LegacyBinder;
import unnamed.Logger;
import unnamed.ThreadUtils;

public class DirectoryObserver extends ContentObserver implements ComponentHolder2 {
    public final File directory;
    public final Uri contentUri;
    public final FileEventListener listener;
    /**
     * Maps each listed file to its lastModified at the last update. While it is still empty, a
     * check reports every entry it finds.
     */
    public Map<File, Long> snapshot = new HashMap<>();

    /**
     * One method reference is kept, so every schedule call hands DelayedTaskController the same
     * callback object.
     */
    public Callback2 checkTask = DirectoryObserver.this::queueCheck;
    public final DispatchingTask logger = new DispatchingTask(FileChangeMonitor.class);

    public DirectoryObserver(File directory, Uri contentUri, FileEventListener listener) {
        // A main-looper Handler makes ContentObserver deliver onChange on the main thread.
        super(new Handler(Looper.getMainLooper()));
        this.directory = directory;
        this.contentUri = contentUri;
        this.listener = listener;
    }

    /**
     * Removed files are not reported and simply drop out of the new snapshot. A file whose time is
     * unchanged stays silent. A null listing, which listFiles returns for a missing or unreadable
     * directory, reports nothing and leaves the snapshot empty.
     */
    private void checkChanges() {
        File[] current = listEntries();
        if (current != null) {
            for (File file : current) {
                Long savedTime = snapshot.get(file);

                if (savedTime == null || file.lastModified() != savedTime) {
                    listener.onFileChanged(file.getAbsolutePath(), file.isDirectory());
                }
            }
        }

        updateSnapshot(current);
    }

    public final Context getContext() {
        return getApplicationContext();
    }

    @WorkerThread
    public final File[] listEntries() {
        // This only logs when called on the main thread; the listing still proceeds.
        if (!ThreadUtils.isOffMainThreadOrTest()) {
            ActivityLogger.get().forClass(DirectoryObserver.class).log("${430}");
        }
        return directory.listFiles();
    }

    public final void queueCheck() {
        // checkChanges is not run inline. It is wrapped in a DispatchingTask.Task and handed to
        // LegacyBinder together with the logger task.
        final DispatchingTask.Task task = new DispatchingTask.Task<>().setRunnable(DirectoryObserver.this::checkChanges);
        getController(LegacyBinder.class).bindValue(logger, task);
    }

    /**
     * Refresh snapshot of the directory contents.
     */
    @WorkerThread
    public void refresh() {
        // Takes a new baseline without reporting anything. FileChangeMonitor calls it after a
        // removal so later checks compare against the current contents.
        updateSnapshot(listEntries());
    }

    @WorkerThread
    public final void updateSnapshot(File[] entries) {
        // As in listEntries, a main-thread call is only logged.
        if (!ThreadUtils.isOffMainThreadOrTest()) {
            ActivityLogger.get().forClass(DirectoryObserver.class).log("${429}");
        }
        // A fresh map is filled and then assigned, instead of mutating the old one; the old map's
        // size is used only as the initial capacity.
        final Map<File, Long> items = new HashMap<>(snapshot.size());

        if (entries != null) {
            for (File entry : entries) {
                items.put(entry, entry.lastModified());
            }
        }

        snapshot = items;
    }

    /**
     * Schedule a snapshot refresh and register the content observer.
     */
    public void register() {
        // The baseline snapshot goes through the same LegacyBinder path as checks, while observer
        // registration happens immediately. The second argument, true, also delivers changes for
        // descendant URIs.
        final DispatchingTask.Task task = new DispatchingTask.Task<>().setRunnable(DirectoryObserver.this::refresh);
        getController(LegacyBinder.class).bindValue(logger, task);
        getContext().getContentResolver().registerContentObserver(contentUri, true, this);
    }

    /**
     * Handler of the content change callback; posts a delayed check of the directory
     * unless the change was self-initiated.
     */
    @Override
    public void onChange(boolean selfChange) {
        // Self-initiated changes are ignored. Any other change schedules the shared checkTask 2000
        // ms later, and that task queues the actual check.
        if (!selfChange) {
            DelayedTaskController.getInstance().schedule(checkTask, 2000, true);
        }
    }

    /**
     * Unregister the content observer
     */
    public void unregister() {
        // Only stops URI callbacks; the snapshot is kept as it is.
        getContext().getContentResolver().unregisterContentObserver(this);
    }

    public ComponentHolder getComponentRegistry() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    /**
     * getController, getModule, getProvider and getService all make the same
     * LegacyExtensionsKt.getComponent(this, type) call.
     */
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
}

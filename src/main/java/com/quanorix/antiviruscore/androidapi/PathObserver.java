/*
 * Wraps FileObserver for one path and turns raw events into FileEventListener calls. Each reported
 * path is the normalized directory followed by the event's file name. Finished writes and moves in
 * are reported as changes, and so are newly created directories. Deletes and moves out are
 * reported as removals. Other events in the mask produce nothing.
 */
package com.quanorix.antiviruscore.androidapi;

import android.os.FileObserver;

import java.io.File;

import unnamed.BitFlags;
import unnamed.FileUtils;

public class PathObserver extends FileObserver {
    // Do not create write events for files or folders that are opened for writing, only when they are closed
    private final static int MASK = FileObserver.CLOSE_WRITE | FileObserver.MOVED_FROM | FileObserver.MOVED_TO | FileObserver.CREATE | FileObserver.DELETE | FileObserver.DELETE_SELF;

    public final String normalizedPath;
    public final FileEventListener listener;

    public PathObserver(String path, FileEventListener listener) {
        super(path, MASK);
        // FileChangeMonitor also uses this normalized path as the watcher's key.
        normalizedPath = FileUtils.normalizeDirectory(path);
        this.listener = listener;
    }

    public String getNormalizedPath() {
        return normalizedPath;
    }

    @Override
    public void onEvent(int event, String fileName) {
        // Events without a file name are dropped entirely.
        if (fileName != null) {
            // The check happens when the event is handled, so an entry that is already deleted
            // reads as not a directory.
            boolean isDirectory = new File(normalizedPath + fileName).isDirectory();

            // Change bits are tested first, so an event carrying both CLOSE_WRITE and DELETE
            // counts as a change.
            if (BitFlags.hasFlag(event, FileObserver.CLOSE_WRITE) || BitFlags.hasFlag(event, FileObserver.MOVED_TO)) {
                listener.onFileChanged(normalizedPath + fileName, isDirectory);
            } else if (isDirectory && BitFlags.hasFlag(event, FileObserver.CREATE)) {
                listener.onFileChanged(normalizedPath + fileName, true);
            } else if (BitFlags.hasFlag(event, FileObserver.DELETE) || BitFlags.hasFlag(event, FileObserver.MOVED_FROM) || BitFlags.hasFlag(event, FileObserver.DELETE_SELF)) {
                listener.onFileRemoved(normalizedPath + fileName);
            }
        }
    }
}

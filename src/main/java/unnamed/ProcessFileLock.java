/*
 * Instances created for the same name and directory share one in-process ReentrantLock through a
 * static registry. lock() takes that lock before the optional file lock, and unlock() releases
 * them in reverse order, so it must run on the thread that called lock().
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

// Guards a file path with a per-path thread lock and, optionally, a file lock across processes.
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ProcessFileLock {

    /**
     * Keyed by the lock file's absolute path. Entries are never removed, so one path keeps the
     * same lock object for the whole process.
     */
    public static final Map<String, Lock> lockRegistry = new HashMap<>();

    public final File lockFile;

    public final Lock threadLock;

    public final boolean processLock;

    public FileChannel lockChannel;

    public ProcessFileLock(
            @NonNull String name, @NonNull File lockDir, boolean processLock) {
        lockFile = new File(lockDir, name + ".lck");
        threadLock = getThreadLock(lockFile.getAbsolutePath());
        this.processLock = processLock;
    }

    public static Lock getThreadLock(String lockPath) {
        // HashMap is not thread-safe, so lookup and insert happen together under the map's
        // monitor; otherwise two threads could create different locks for one path.
        synchronized (lockRegistry) {
            Lock lock = lockRegistry.get(lockPath);
            if (lock == null) {
                lock = new ReentrantLock();
                lockRegistry.put(lockPath, lock);
            }
            return lock;
        }
    }

    public void lock() {
        // The thread lock comes first, so threads in one process queue here and only one at a time
        // waits on the file lock.
        threadLock.lock();
        if (processLock) {
            try {
                @SuppressWarnings("resource") final FileChannel channel =
                        new FileOutputStream(lockFile).getChannel();
                lockChannel = channel;
                // Blocks until this process holds an exclusive lock on the file.
                channel.lock();
            } catch (IOException e) {
                throw new IllegalStateException("Unable to grab copy lock.", e);
            }
        }
    }

    public void unlock() {
        if (lockChannel != null) {
            try {
                // Closing the channel also releases its file lock. When processLock is false the
                // channel is null and only the thread lock is released.
                lockChannel.close();
            } catch (IOException ignore) {
            }
        }
        threadLock.unlock();
    }
}

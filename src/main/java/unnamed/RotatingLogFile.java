package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * A debug log kept as a text file in its own folder under the app's "logs" folder, one line per
 * record. When the file grows past getMaxFileSize() it becomes the old file, replacing the one
 * before, and a new file is started. Records are written on one shared background thread unless
 * isAsync() is false.
 */
public abstract class RotatingLogFile extends LogFormatter {
    public static final String CURRENT_FILE_NAME = "log.txt";
    public static final String OLD_FILE_NAME = "log_old.txt";
    public static final ExecutorService writer = Executors.newSingleThreadExecutor();

    /**
     * Size of the current file as last seen, or -1 when it has to be read from the disk again.
     */
    public long currentSize = -1;

    /**
     * A log that is enabled records even while the optional debug logs are switched off.
     */
    public boolean isEnabled() {
        return false;
    }

    public boolean isOptional() {
        return !isEnabled();
    }

    public boolean isAsync() {
        return true;
    }

    public long getMaxFileSize() {
        return 512 * 1024;
    }

    public String getFolderName() {
        return getName();
    }

    public String getSubdirectory() {
        return getFolderName();
    }

    /**
     * The log's folder, with a trailing separator.
     */
    public String getDirectory() {
        return StoragePaths.filesDirPath(ServiceLocator.getAppContext()) + File.separator + "logs" + File.separator
                + getSubdirectory() + File.separator;
    }

    public final File getCurrentFile() {
        return new File(getDirectory(), CURRENT_FILE_NAME);
    }

    public final File getOldFile() {
        return new File(getDirectory(), OLD_FILE_NAME);
    }

    /**
     * The log's files that exist, the older one first.
     */
    public List<File> getFiles() {
        List<File> files = new ArrayList<>();
        for (File file : new File[]{getOldFile(), getCurrentFile()}) {
            if (file.exists()) {
                files.add(file);
            }
        }
        return files;
    }

    @Override
    public boolean isLoggable(String tag) {
        return true;
    }

    @Override
    public void logException(Object... logLevelAndExceptionAndData) {
        write(buildLogLine(logLevelAndExceptionAndData).toString());
    }

    public void write(final String text) {
        if (isAsync()) {
            writer.execute(() -> runSafely(() -> append(text)));
        } else {
            append(text);
        }
    }

    public synchronized void append(String text) {
        File file = getCurrentFile();
        FileUtils.ensureParentDirectory(file);
        FileUtils.appendToFile(file.getAbsolutePath(), text);
        if (currentSize >= 0) {
            currentSize += text.length();
        }
        rotateIfNeeded();
    }

    /**
     * Turns the current file into the old one once it is larger than getMaxFileSize().
     */
    public synchronized void rotateIfNeeded() {
        File current = getCurrentFile();
        if (currentSize < 0) {
            currentSize = current.length();
        }
        if (currentSize > getMaxFileSize()) {
            File old = getOldFile();
            FileUtils.deleteFile(old);
            FileUtils.renameFile(current, old);
            resetLineCache();
        }
    }

    public final void resetLineCache() {
        currentSize = -1;
    }

    /**
     * Waits up to five seconds for the records queued so far to be written.
     */
    @Override
    public void flush() {
        if (isAsync()) {
            Future<?> done = writer.submit(() -> { });
            try {
                done.get(5, TimeUnit.SECONDS);
            } catch (Exception e) {
                Logger2.logError(getClass(), "flush", e);
            }
        }
    }

    public synchronized void clear() {
        for (File file : getFiles()) {
            FileUtils.deleteFile(file);
        }
        resetLineCache();
    }

    /**
     * Copies the log's files into a folder of the log's name under the given folder, which needs
     * its own trailing separator; true when something was copied.
     */
    public boolean exportTo(String folder) {
        flush();
        boolean copied = false;
        for (File file : getFiles()) {
            File target = new File(folder + getFolderName() + File.separator + file.getName());
            FileUtils.ensureParentDirectory(target);
            copied |= FileUtils.copyFile(file, target);
        }
        return copied;
    }
}

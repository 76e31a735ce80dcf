package unnamed;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A log that prints each record to Android's logcat under getLogName() and also keeps it in a
 * file of the current session, in the log's own folder under the app's "logs" folder. Only the
 * getMaxFileCount() newest session files are kept.
 */
public abstract class LogTarget extends LogFormatter {

    public abstract String getLogName();

    /** Identifies the session whose file records are written to; file names sort by it. */
    public abstract String getSessionId();

    public abstract int getMaxFileCount();

    /** A log that is enabled records even while the optional debug logs are switched off. */
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getName() {
        return getLogName();
    }

    @Override
    public boolean isOptional() {
        return !isEnabled();
    }

    @Override
    public boolean isLoggable(String tag) {
        return true;
    }

    /** The log's folder, with a trailing separator. */
    public String getDirectory() {
        return StoragePaths.filesDirPath(ServiceLocator.getAppContext()) + File.separator + "logs" + File.separator
                + getLogName() + File.separator;
    }

    public final File getSessionFile() {
        return new File(getDirectory(), getLogName() + "_" + getSessionId() + ".txt");
    }

    /** The session files that exist, oldest first. */
    public final List<File> getFiles() {
        List<File> files = new ArrayList<>(FileUtils.listFiles(getDirectory()));
        Collections.sort(files);
        return files;
    }

    @Override
    public synchronized void logException(Object... logLevelAndExceptionAndData) {
        String line = buildLogLine(logLevelAndExceptionAndData).toString();
        Log.i(getLogName(), line);
        File file = getSessionFile();
        boolean newSession = !file.exists();
        FileUtils.ensureParentDirectory(file);
        FileUtils.appendToFile(file.getAbsolutePath(), line);
        if (newSession) {
            removeOldSessions();
        }
    }

    public final void removeOldSessions() {
        List<File> files = getFiles();
        for (int i = 0; i < files.size() - getMaxFileCount(); i++) {
            FileUtils.deleteFile(files.get(i));
        }
    }

    /** Records are written at once, so nothing waits. */
    @Override
    public void flush() {
    }

    @Override
    public synchronized void clearLog() {
        for (File file : getFiles()) {
            FileUtils.deleteFile(file);
        }
    }

    /**
     * Copies the session files into a folder of the log's name under the given folder, which needs
     * its own trailing separator; true when something was copied.
     */
    @Override
    public synchronized boolean saveTo(String targetDirectory) {
        boolean copied = false;
        for (File file : getFiles()) {
            File target = new File(targetDirectory + getLogName() + File.separator + file.getName());
            FileUtils.ensureParentDirectory(target);
            copied |= FileUtils.copyFile(file, target);
        }
        return copied;
    }
}

/*
 * Keeps native crash logs as timestamped files in one directory. writeCrashLog2 writes a stack
 * trace into a new file. The readers list the files newest first, read up to a given count, and
 * log them oldest first. deleteOldLogs trims the directory to the five newest files, and
 * sendPendingLogs deletes the directory contents. The directory path is a static field assigned by
 * the constructor, so every instance uses the path from the most recent construction.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.ems2.nativeapi.crashreporting.NativeCrashHandler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Comparator;

public class NativeCrashLogs {
    /**
     * Static and overwritten by each constructor call.
     */
    public static String logDirectory;

    public NativeCrashLogs(@NonNull String str) {
        logDirectory = str;
    }

    public void sendPendingLogs() {
        FileUtils.deleteRecursively(getLogDirectory(), true);
    }

    // Keeps only the five newest log files.
    public void deleteOldLogs() {
        File[] listLogFiles = listLogFiles();
        if (listLogFiles == null || listLogFiles.length <= 5) {
            return;
        }
        for (int index = 5; index < listLogFiles.length; index++) {
            listLogFiles[index].delete();
        }
    }

    public final String createLogFileName() {
        // The parts are joined without a separator, so the directory string must end in a path
        // separator for the file to land inside it. For example, "/data/logs/" gives
        // "/data/logs/nativecrash1700000000000.log".
        return getLogDirectory() + "nativecrash" + System.currentTimeMillis() + ".log";
    }

    public final String getLogDirectory() {
        return logDirectory;
    }

    // Sorted by name in descending order, so the newest log comes first.
    public final File[] listLogFiles() {
        File[] listFiles = new File(getLogDirectory()).listFiles();
        if (listFiles != null && listFiles.length > 0) {
            Arrays.sort(listFiles, new Comparator<File>() {
                @Override
                public int compare(File file, File file2) {
                    // All names share one prefix and differ only by the millisecond timestamp.
                    // Reverse string order therefore matches newest first as long as the
                    // timestamps have the same number of digits.
                    return file2.getName().compareTo(file.getName());
                }
            });
        }
        return listFiles;
    }

    /**
     * Slots beyond the number of available files stay null, and an unreadable or missing directory
     * gives an all-null array of length count.
     */
    public String[] readLogs(int count) {
        String[] strArr = new String[count];
        File[] listLogFiles = listLogFiles();
        if (listLogFiles != null) {
            for (int index = 0; index < count; index++) {
                if (listLogFiles.length > index) {
                    strArr[index] = FileUtils3.readFileText(listLogFiles[index]);
                }
            }
        }
        return strArr;
    }

    public void reportLogs(int count) {
        String[] readLogs = readLogs(count);
        // Walks from the last selected log back to the first, which logs the chosen logs in
        // chronological order. Null or blank entries are skipped.
        for (int length = readLogs.length - 1; length >= 0; length--) {
            String str = readLogs[length];
            if (!StringUtils.isBlank(str)) {
                Logger2.logAt(48, NativeCrashHandler.class, str);
            }
        }
    }

    public void writeCrashLog2(ProcessingError processingError) {
        try {
            // The directory is created first. An IOException while opening the file is logged
            // instead of thrown.
            new File(getLogDirectory()).mkdirs();
            PrintWriter printWriter = new PrintWriter(new FileWriter(createLogFileName()));
            processingError.printStackTrace(printWriter);
            printWriter.write("\n");
            printWriter.close();
        } catch (IOException unused) {
            Logger2.logAt(48, NativeCrashHandler.class, "writeCrashLog() can't create crash log file");
        }
    }
}

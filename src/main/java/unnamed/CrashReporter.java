/*
 * Process-wide crash recorder. install stores the context, opens a failure-lock file, replaces the
 * default uncaught-exception handler and trims old reports, so it must run before the other
 * methods. Uncaught exceptions other than DeadObjectException are written as one delimited text
 * file per crash under files/javacrash, then passed on to the previous handler. requestExit starts
 * a one-time shutdown thread that marks the lock, stops CoreService, shows the home screen and
 * exits the process.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.DeadObjectException;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.core.CoreService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CrashReporter {

    /**
     * The cap counts every file in the crash directory, and the failure-lock file is one of them.
     */
    private static final int MAX_COUNT_OF_STORED_CRASHES = 10;
    /**
     * Read when the class is initialized, before install swaps in handleUncaught, so it holds the
     * earlier handler and chaining to it does not recurse.
     */
    public static final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public static CrashDataStore failureLock;
    public static boolean exitRequested;

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static void trimOldCrashFiles() {
        try {
            List<String> fileList = listCrashFiles();
            if (fileList.size() > MAX_COUNT_OF_STORED_CRASHES) {
                // oldest reports sort first by their timestamp suffix
                Collections.sort(fileList);
                // Deletes the first size minus 10 entries; with 13 files, indices 0 to 2 go. The
                // sort compares whole path strings, so it follows time order only while the
                // millisecond suffixes have equal length. The lock file starts with f, so it sorts
                // after every crash_ file and is kept.
                for (int index = 0; index < fileList.size() - MAX_COUNT_OF_STORED_CRASHES; index++) {
                    String report = fileList.get(index);
                    File crashFile = new File(report);
                    crashFile.delete();
                }
            }
        }
        catch (Throwable ignored) { }
    }

    /**
     * Joins name, app version, stack trace, flag and extras with ;;; and writes each extra as key
     * ;,; value ,,,. For name X, flag true and extras {a=1} the result is
     * X;;;<version>;;;<trace>;;;true;;;a;,;1,,, and a null map leaves the last field empty.
     */
    public static String buildReport(String className, Map<String, Object> additionalInfo,
            Throwable exception, boolean someFlag) {
        StringWriter crashWriterHolder = new StringWriter();
        exception.printStackTrace(new PrintWriter(crashWriterHolder));
        StringBuilder currentEntry = new StringBuilder();
        if (additionalInfo != null) {
            Set<Map.Entry<String, Object>> entries = additionalInfo.entrySet();
            Iterator<Map.Entry<String, Object>> currentEntryIterator = entries.iterator();
            while (currentEntryIterator.hasNext()) {
                Map.Entry<String, Object> nextKeyValuePair = currentEntryIterator.next();
                currentEntry.append(nextKeyValuePair.getKey());
                currentEntry.append(";,;");
                currentEntry.append(nextKeyValuePair.getValue());
                currentEntry.append(",,,");
            }
        }
        return className + ";;;" + getAppVersion() + ";;;" + crashWriterHolder.toString()
                + ";;;" + someFlag + ";;;" + currentEntry.toString();
    }

    public static String getAppVersion() {
        // Stays N/A when the lookup throws for any reason, including appContext not yet set.
        String appVersionHolder = "N/A";

        try {
            appVersionHolder = appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), 0).versionName;
        }
        catch (Throwable ignored) { }

        return appVersionHolder;
    }

    public static String getCrashDir() {
        File filesFolder = appContext.getFilesDir();
        if (filesFolder == null) {
            // Used when getFilesDir returns null: the app-private files path is built from the
            // package name.
            String filesDirPath = StringUtils.format("/data/data/%s/files/", appContext.getPackageName());
            filesFolder = new File(filesDirPath);
        }
        File crashDirectory = new File(filesFolder.getPath(), "javacrash");
        if (!crashDirectory.exists()) {
            crashDirectory.mkdirs();
        }
        return crashDirectory.getAbsolutePath();
    }

    /**
     * Returns absolute paths of every entry in the crash directory, or an empty list when listing
     * fails.
     */
    public static List<String> listCrashFiles() {
        List<String> result = new LinkedList<>();
        try {
            String dirPath = getCrashDir();
            File dir = new File(dirPath);
            String[] fileList = dir.list();
            if (fileList != null) {
                for (String item : fileList) {
                    result.add(new File(dirPath, item).getAbsolutePath());
                }
            }
        }
        catch (Throwable ignored) { }
        return result;
    }

    public static boolean isFailureLockActive() {
        return failureLock.isActive();
    }

    public static void install(Context context) {
        appContext = context;
        // The lock file sits beside the crash reports, and an expired lock from an earlier run is
        // cleared at startup.
        failureLock = new CrashDataStore(new File(getCrashDir(),
          "failureLockFile").getAbsolutePath(), 60000L);
        if (failureLock.isExpired()) {
            failureLock.clear();
        }
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable)
          -> handleUncaught(thread, throwable));
        trimOldCrashFiles();
    }


    public static boolean isDeadObjectException(@NonNull Throwable exception) {
        // Checks the throwable and its direct cause only, not deeper causes.
        return exception instanceof DeadObjectException ||
                exception.getCause() instanceof DeadObjectException;
    }

    public static void requestExit() {
        // Only the first call starts the shutdown thread; later calls do nothing.
        if (!exitRequested) {
            exitRequested = true;
            new Thread(() -> exitProcess()).start();
        }
    }

    public static void handleUncaught(Thread thread, Throwable throwable) {
        // The throwable's message becomes the report's first field, and a null message appears as
        // the text null. Every crash reaches the previous handler, whether or not it was recorded.
        if (!isDeadObjectException(throwable)) {
            recordCrash(throwable.getMessage(), null, throwable, true);
        }
        defaultHandler.uncaughtException(thread, throwable);
    }

    /**
     * Any failure while building or writing the report is swallowed, so crash handling itself does
     * not throw.
     */
    public static void recordCrash(String str, Map<String, Object> map, Throwable th, boolean z) {
        try {
            String crashDir = getCrashDir();
            String report = buildReport(str, map, th, z);
            writeCrashFile(crashDir, report);
        }
        catch (Throwable unused) {
        }
    }

    public static void goHome() {
        try {
            Intent homeIntent = new Intent("android.intent.action.MAIN");
            homeIntent.addCategory("android.intent.category.HOME");
            // This value equals Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when
            // starting an activity from a non-activity context.
            homeIntent.setFlags(268435456);
            appContext.startActivity(homeIntent);
        }
        catch (Throwable unused) {
        }
    }



    public static void exitProcess() {

        // When started by requestExit this runs on its own thread, so the 4000 ms wait before exit
        // status 0 does not block the caller.
        failureLock.recordStart();
        stopCoreService();
        goHome();
        ThreadUtils.sleep(4000L);
        System.exit(0);
    }

    public static boolean deleteFile(String filePath) {
        // A blank path returns false without touching the file system.
        if (!StringUtils.isBlank(filePath)) {
            return new File(filePath).delete();
        }
        return false;
    }

    public static void stopCoreService() {
        try {
            Intent intent = new Intent(ContextProvider.getContext(), CoreService.class);
            ContextProvider.getContext().stopService(intent);
        } catch (Throwable unused) {
        }
    }

    public static void writeCrashFile(String str, String str2) {


        try {
            // The name comes from the current millisecond, so a second report in the same
            // millisecond overwrites the first.
            File file = new File(str, "crash_" + System.currentTimeMillis());
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file));
            bufferedWriter.write(str2);
            bufferedWriter.flush();
            bufferedWriter.close();
        }
        catch (Throwable unused) {
        }
    }

}

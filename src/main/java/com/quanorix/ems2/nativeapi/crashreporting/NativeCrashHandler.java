/*
 * Keeps crash bookkeeping in static fields that initialize builds from the app files directory: a
 * lock-file store, a log handler and a dump handler. At startup it checks the store left by an
 * earlier run and reports its logs once. It cleans modules after repeated launches and clears the
 * store when cleanup ran or the store expired. makeCrashReport records a crash start in the store
 * and then writes a log for the given message.
 */
package com.quanorix.ems2.nativeapi.crashreporting;

import android.annotation.SuppressLint;

import com.quanorix.framework.proguard.NotObfuscable;
import com.quanorix.next.hilt.qualifier.FilesDirectory;

import java.io.File;

import unnamed.CrashDataStore;
import unnamed.Logger2;
import unnamed.ModuleCleaner;
import unnamed.NativeCrashDumps;
import unnamed.NativeCrashLogs;
import unnamed.PermissionChecker;
import unnamed.ProcessingError;
import unnamed.ProviderHolder;

/**
 * Processes native crash logs.
 */
@NotObfuscable
public class NativeCrashHandler {

    //dirs for native crash dumps and logs
    public static final String NATIVE_CRASH_DUMP_DIRECTORY = "dump";
    public static final String NATIVE_CRASH_LOGS_DIR = "nativecrash";
    private static final int CRASH_COUNT_BEFORE_CLEANING_MODULES = 2;
    private static final long CRASH_EXPIRATION_PERIOD = 60000L;
    @SuppressLint("SdCardPath")
    private static final String SDCARD_DEBUG_DUMPS_PATH = "/sdcard/logs/dumps/";
    private static final String NATIVE_CRASH_LOCK_FILE_NAME = "nativecrash.lock";
    private static final int FLAG_REPORTED_TO_GA = 1;
    /**
     * All four fields stay null until initialize runs, and processLastCrash relies on them being
     * set.
     */
    private static CrashDataStore m_crashLockFile;
    private static NativeCrashLogs m_crashLogsHandler;
    private static File m_filesDirectory;
    private static NativeCrashDumps m_crashDumpsHandler;

    /**
     * Initialize crash handling by native layer.
     *
     * @param filesDirectory application files dir.
     */
    public static void initialize(@FilesDirectory File filesDirectory) {
        m_filesDirectory = filesDirectory;
        final String lockPath = new File(m_filesDirectory, NATIVE_CRASH_LOCK_FILE_NAME).getAbsolutePath();
        m_crashLockFile = new CrashDataStore(lockPath, CRASH_EXPIRATION_PERIOD);
        m_crashLogsHandler = new NativeCrashLogs(new File(filesDirectory, NATIVE_CRASH_LOGS_DIR).getAbsolutePath() + "/");
        m_crashDumpsHandler = new NativeCrashDumps(new File(filesDirectory, NATIVE_CRASH_DUMP_DIRECTORY).getAbsolutePath() + "/");

        // This runs before old logs are deleted, so the earlier crash is handled first.
        processLastCrash(filesDirectory.getPath());

        m_crashLogsHandler.deleteOldLogs();
    }

    /**
     * raw method for crash reporting across native layer.
     */
    private static void makeCrashReport(String message, int crashPriority) {
        // Before initialize, the store is null, so the message is only logged.
        if (m_crashLockFile != null) {
            ProcessingError e = new ProcessingError(message);
            e.fillInStackTrace();

            m_crashLockFile.recordStart();
            m_crashLogsHandler.writeCrashLog2(e);
        } else {
            Logger2.logAt(48, NativeCrashHandler.class, "makeCrashReport() not initialized ", message);
        }
    }

    /**
     * Called on initialization of crash reporting to disk.
     *
     * @param filesDirectory application files dir path.
     */
    private static void processLastCrash(String filesDirectory) {
        if (m_crashLockFile.dataFileExists()) {

            // The flag is kept in the crash store, so the logs for one recorded crash are reported
            // only once across launches.
            if (!m_crashLockFile.hasFlag(FLAG_REPORTED_TO_GA)) {
                m_crashLockFile.addFlags(FLAG_REPORTED_TO_GA);
                m_crashLogsHandler.reportLogs(m_crashLockFile.getCrashCount());
            }

            // With a launch count of 2 and an unexpired store, modules are cleaned and the store
            // is cleared. With a count of 1, the store is kept unless it has expired.
            if (shouldPerformAfterCrashCleanup()) {
                ModuleCleaner.cleanModules(filesDirectory);
            }
            if (shouldPerformAfterCrashCleanup() || m_crashLockFile.isExpired()) {
                m_crashLockFile.clear();
            }
        }

        PermissionChecker checker = ProviderHolder.getProvider().getProvidedViewModel(PermissionChecker.class);
    }

    /**
     * True only when launches reach 2 and the store has not expired.
     */
    private static boolean shouldPerformAfterCrashCleanup() {
        return m_crashLockFile.getLaunchCount() >= CRASH_COUNT_BEFORE_CLEANING_MODULES
                && !m_crashLockFile.isExpired();
    }
}

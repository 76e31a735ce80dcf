/*
 * Keeps launch and crash bookkeeping in a small text file. Its first four lines hold the launch
 * count, the crash count, a timestamp and the flags, and any later lines are read as crash data.
 * The constructor loads the file, recordEvent creates the file if needed and rewrites the
 * counters, and addFlags ORs bits into the stored flags. File errors are logged at most once until
 * clear resets the state.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashDataStore {

    public int launchCount = 0;
    public int crashCount = 0;
    public int eventCount = 0;
    public long timestamp = 0;
    public int flags = 0;
    public File dataFile;
    /**
     * Maximum age of the stored timestamp before the launch count restarts. Long.MAX_VALUE turns
     * expiry off.
     */
    public final long timeoutMillis;

    public StringBuilder crashData;
    public boolean errorLogged;

    public CrashDataStore(String dataFile, long timeoutMillis) {
        this.dataFile = new File(dataFile);
        this.timeoutMillis = timeoutMillis;
        // Loading here means the fields reflect the file before any record call; with no file,
        // every counter stays 0.
        load();
    }

    public CrashDataStore(String dataFilePath) {
        this(dataFilePath, Long.MAX_VALUE);
    }

    public void recordStart() {
        recordEvent(0);
    }
    
    public void recordEvent(int flags) {
        try {
            if (!dataFileExists()) {
                dataFile.getParentFile().mkdirs();
                dataFile.createNewFile();
            }
            // Example: with a timeout of 60000 and a stored timestamp 100000 ms old, the data
            // counts as expired, launchCount restarts at 0, and this call writes 1.
            if (isExpired()) {
                launchCount = 0;
            }

            this.flags = flags;
            // The incremented eventCount is written to the second line, which load reads back as
            // crashCount. The in-memory timestamp field is left unchanged.
            write(++launchCount, ++eventCount, System.currentTimeMillis(), flags);

        } catch (IOException e) {
            logError(e);
        }
    }

    /**
     * Nothing happens until the file exists, so flags added before the first recordEvent are
     * neither kept nor written.
     */
    public void addFlags(int newFlags) {
        if (dataFileExists()) {
            flags |= newFlags;
            write(launchCount, crashCount, timestamp, flags);
        }
    }

    public int getFlags() {
        return flags;
    }

    public int getCrashCount() {
        return crashCount;
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns true when any bit of flag is set, so for a mask of several bits one match is enough.
     */
    public boolean hasFlag(int flag) {
        return (getFlags() & flag) != 0;
    }

    /**
     * Reads the four numeric lines in the order write uses and keeps the remaining lines, each
     * ending in a newline, as crashData. On a parse or I/O failure, including a short file where
     * readLine returns null and parseInt throws, crashData holds an error message instead. Fields
     * parsed before the failure keep their new values.
     */
    public final void load() {
        if (dataFileExists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(dataFile));
                launchCount = Integer.parseInt(reader.readLine());
                crashCount = Integer.parseInt(reader.readLine());
                timestamp = Long.parseLong(reader.readLine());
                flags = Integer.parseInt(reader.readLine());
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    builder.append("\n");
                }
                crashData = builder;
            } catch (Throwable e) {
                crashData = new StringBuilder();
                crashData.append("Unable to retrieve crash data:");
                crashData.append(e.getMessage());
            } finally {
                FileUtils2.closeQuietly(reader);
            }
        }
    }

    public boolean isExpired() {
        // The MAX_VALUE check comes first because adding MAX_VALUE to a positive timestamp
        // overflows to a negative sum, which would always report expiry.
        return timeoutMillis != Long.MAX_VALUE && getTimestamp() + timeoutMillis < System.currentTimeMillis();
    }

    public boolean dataFileExists() {
        return dataFile.exists();
    }

    /**
     * Resets every in-memory value, including the once-only error flag, so the next failure is
     * logged again.
     */
    public void clear() {
        dataFile.delete();
        launchCount = 0;
        crashCount = 0;
        eventCount = 0;
        timestamp = 0;
        flags = 0;
        crashData = null;
        errorLogged = false;
    }

    public final void logError(IOException e) {
        // Only the first I/O error is logged, so repeated failures add no further entries until
        // clear runs.
        if (!errorLogged) {
            ActivityLogger.getInstance().forClass(CrashDataStore.class).error("${1599}");
            errorLogged = true;
        }
    }

    /**
     * FileWriter truncates the file, so each write replaces the whole content with exactly four
     * lines and drops any crash-data lines that load had read.
     */
    public final void write(int launchCount, int crashCount, long timestamp, int flags) {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(dataFile));
            writer.write(String.valueOf(launchCount));
            writer.write("\n");

            writer.write(String.valueOf(crashCount));
            writer.write("\n");

            writer.write(String.valueOf(timestamp));
            writer.write("\n");
            
            writer.write(String.valueOf(flags));
            writer.write("\n");

        } catch (IOException e) {
            logError(e);
        } finally {
            FileUtils2.closeQuietly(writer);
        }
    }
}

/*
 * Keeps recent log lines in memory and writes them to a text file on request. logException turns
 * its arguments into one line with buildLogLine and adds it to a bounded buffer. saveTo joins the
 * buffered lines, writes them to a file named after getName in the given directory, and can then
 * clear the buffer. Subclasses set the buffer size and whether saving clears the buffer by
 * overriding the two hook methods.
 */
package unnamed;

import java.io.File;

public abstract class AbstractLogWriter extends LogFormatter {
    /**
     * The capacity comes from an overridable method while this field initialises, so an override
     * runs before the subclass's own fields are set and must not read them.
     */
    public BoundedHistory<String> logBuffer = new BoundedHistory<>(getBufferCapacity());

    @Override
    public void clearLog() {
        logBuffer.clear();
    }

    @Override
    public void logException(Object... args) {
        logBuffer.add(buildLogLine(args).toString());
    }

    @Override
    public boolean saveTo(String targetDirectory) {
        // The path is built by plain concatenation, so targetDirectory must end with a separator:
        // directory "logs/" and name "scan" give "logs/scan.txt".
        boolean isWritten = false;
        StringBuilder logText = new StringBuilder();
        appendLogLines(logText);
        // An empty buffer writes no file, and the method then returns false.
        if (logText.length() > 0) {
            FileUtils3.writeText(new File(targetDirectory + getName() + ".txt"), logText
                    .toString());
            isWritten = true;
        }

        // The buffer is cleared whether or not a file was written.
        if (shouldClearAfterSave()) {
            clearLog();
        }

        return isWritten;
    }

    public void appendLogLines(StringBuilder logText) {
        // A null builder is ignored; each line is appended in index order and followed by a
        // newline.
        if (logText != null) {
            for (int i = 0; i < logBuffer.size(); i++) {
                logText.append(logBuffer.get(i));
                logText.append("\n");
            }
        }
    }

    public boolean shouldClearAfterSave() {
        return false;
    }

    /**
     * Default of 50 lines; the buffer is sized once from this value.
     */
    public int getBufferCapacity() {
        return 50;
    }
}

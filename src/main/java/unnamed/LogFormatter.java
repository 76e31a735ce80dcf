/*
 * Base class for log writers: subclasses supply the name, flushing, exception logging and tag
 * filtering, while the lifecycle hooks default to no-ops. buildLogLine formats one line from a UTC
 * timestamp, the application label and the given values, delegating each part to appendValue or
 * appendThrowable. runSafely executes a Runnable and routes any Throwable to logException instead
 * of propagating it.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public abstract class LogFormatter {


    public abstract String getName();

    public void destroy() {}

    public void start() {}

    public void onEvent(String event) {}

    public void clearLog() {}

    /** Writes the kept log into the directory; a writer that keeps nothing writes nothing. */
    public boolean saveTo(String targetDirectory) {
        return false;
    }

    public boolean isOptional() {
        return false;
    }

    public abstract void flush();

    public abstract void logException(Object... logLevelAndExceptionAndData);

    public abstract boolean isLoggable(String tag);

    public boolean isDebugEnabled() {
        return false;
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance; timestamp 0
     * formats as 1970-01-01T00:00:00.000Z.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            SimpleDateFormat result = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            result.setTimeZone(TimeZone.getTimeZone("GMT"));
            return result;
        }
    };

    public static String formatTimestamp(long timestamp) {
        return dateFormatHolder.get().format(new Date(timestamp));
    }

    public void appendValue(StringBuilder sb, Object value) {
        sb.append(" ");
        // Null values are written as the literal NULL.
        String messageTxt = (value != null) ? value.toString() : "NULL";
        // Values longer than 1048576 characters are not appended; only their first 1000 characters
        // are logged separately at debug level, leaving just the leading space in the line.
        if (messageTxt.length() > 1048576) {
            Map<String, Object> messageData = new HashMap<String, Object>();
            messageData.put("stackTrace", messageTxt.substring(0, 1000));
            Logger2.logDebug(getClass(), "${74}", messageData, null);
        } else {
            sb.append(messageTxt);
        }
    }

    public void appendThrowable(StringBuilder sb, Throwable t) {
        sb.append(" ");
        StringWriter exceptionStacktrace = new StringWriter();
        // printStackTrace output already begins with t.toString(), so the exception line appears
        // twice in the result.
        t.printStackTrace(new PrintWriter(exceptionStacktrace));
        sb.append(t.toString());
        sb.append("\n");
        sb.append(exceptionStacktrace.toString());
    }

    /**
     * Static, so shared by all instances and threads; buildLogLine fills it lazily.
     */
    public static String logTag = null;

    /**
     * The tag is the application label, looked up once and cached while non-blank. Array arguments are
     * flattened one level and throwables expand to a full stack trace. Lines start with a space
     * and end with a newline.
     */
    public StringBuilder buildLogLine(Object... logLevelAndExceptionAndData) {
        if (StringUtils.isBlank(logTag)) {
            logTag = ProviderHolder.getProvider().getProvidedViewModel(DeviceInfo2.class).getApplicationLabel();
        }
        StringBuilder result = new StringBuilder();
        result.append(" ");
        result.append(formatTimestamp(System.currentTimeMillis()));
        result.append(" ");
        result.append(logTag);
        // A null varargs array still yields a line holding the timestamp and tag.
        if (logLevelAndExceptionAndData != null) {
            for (Object value : logLevelAndExceptionAndData) {
                if (value instanceof Object[]) {
                    for (Object item : (Object[]) value) {
                        appendValue(result, item);
                    }
                } else if (value instanceof Throwable) {
                    appendThrowable(result, ((Throwable) value));
                } else {
                    appendValue(result, value);
                }
            }
        }
        result.append("\n");
        return result;
    }

    public void runSafely(Runnable target) {
        try {
            target.run();
        } catch (Throwable t) {
            // The fixed label tryExecuteNoException() goes first, followed by the throwable.
            logException("tryExecuteNoException()", t);
        }
    }
}

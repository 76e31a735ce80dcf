/*
 * Builds one entry for the Android system log. Every static factory returns a new object at a
 * fixed priority (INFO unless named debug, warning, error or fatal), so entries never share
 * fields. The chained calls then set a source class, a cause and named values on that object and
 * return it. log or error formats everything in write and prints it; the object is not reset, so
 * logging it again prints the same fields.
 */
package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One diagnostic log entry: the static factories start an entry at a level, the chained calls add
 * its source class, cause and named values, and log/error write it to the system log.
 */
public class ActivityLogger {
    public final int level;
    public final int category;
    public Class<?> source;
    public Throwable cause;
    /**
     * Insertion order is kept, so values print in the order added; putting an existing name
     * replaces its value but keeps its first place.
     */
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public ActivityLogger(int level, int category) {
        this.level = level;
        this.category = category;
    }

    public static ActivityLogger getInstance() {
        // All no-argument INFO factories end here, each call building a fresh entry with category
        // 0.
        return new ActivityLogger(Log.INFO, 0);
    }

    public static ActivityLogger get() {
        return getInstance();
    }

    public static ActivityLogger instance() {
        return getInstance();
    }

    public static ActivityLogger entry() {
        return getInstance();
    }

    public static ActivityLogger newEntry() {
        return getInstance();
    }

    public static ActivityLogger builder() {
        return getInstance();
    }

    public static ActivityLogger create() {
        return getInstance();
    }

    public static ActivityLogger create(int category) {
        return new ActivityLogger(Log.INFO, category);
    }

    public static ActivityLogger getLogger() {
        return getInstance();
    }

    public static ActivityLogger getDefault() {
        return getInstance();
    }

    public static ActivityLogger getDefaultLogger() {
        return getInstance();
    }

    public static ActivityLogger defaultLogger() {
        return getInstance();
    }

    public static ActivityLogger primary() {
        return getInstance();
    }

    public static ActivityLogger secondary() {
        return getInstance();
    }

    public static ActivityLogger reportLogger() {
        return getInstance();
    }

    public static ActivityLogger debug() {
        return new ActivityLogger(Log.DEBUG, 0);
    }

    public static ActivityLogger getDebug() {
        return debug();
    }

    public static ActivityLogger getDebugLogger() {
        return debug();
    }

    public static ActivityLogger warning() {
        return new ActivityLogger(Log.WARN, 0);
    }

    public static ActivityLogger error() {
        return new ActivityLogger(Log.ERROR, 0);
    }

    public static ActivityLogger getErrorLogger() {
        return error();
    }

    public static ActivityLogger fatal() {
        // ASSERT is the highest priority android.util.Log defines.
        return new ActivityLogger(Log.ASSERT, 0);
    }

    public ActivityLogger forClass(Class<?> source) {
        // A later call replaces the earlier source; with null, write falls back to the tag
        // ActivityLogger.
        this.source = source;
        return this;
    }

    public ActivityLogger source(Class<?> source) {
        return forClass(source);
    }

    public ActivityLogger withSource(Class<?> source) {
        return forClass(source);
    }

    public ActivityLogger withClass(Class<?> source) {
        return forClass(source);
    }

    public ActivityLogger tag(Class<?> source) {
        return forClass(source);
    }

    public ActivityLogger getLogger(Class<?> source) {
        return forClass(source);
    }

    public void setSource(Class<?> source) {
        forClass(source);
    }

    public ActivityLogger withThrowable(Throwable cause) {
        // Only one cause is kept; the last call wins.
        this.cause = cause;
        return this;
    }

    public ActivityLogger withCause(Throwable cause) {
        return withThrowable(cause);
    }

    public ActivityLogger cause(Throwable cause) {
        return withThrowable(cause);
    }

    public ActivityLogger withError(Throwable cause) {
        return withThrowable(cause);
    }

    public ActivityLogger exception(Throwable cause) {
        return withThrowable(cause);
    }

    public ActivityLogger withException(Throwable cause) {
        return withThrowable(cause);
    }

    /**
     * Values stay objects until write turns them to text through StringBuilder.append, so a null
     * value prints as null.
     */
    public ActivityLogger with(String name, Object value) {
        fields.put(name, value);
        return this;
    }

    public ActivityLogger withData(String name, Object value) {
        return with(name, value);
    }

    public ActivityLogger withValue(String name, Object value) {
        return with(name, value);
    }

    public ActivityLogger withField(String name, Object value) {
        return with(name, value);
    }

    public ActivityLogger withDetail(String name, Object value) {
        return with(name, value);
    }

    public ActivityLogger withParams(String name, Object value) {
        return with(name, value);
    }

    public ActivityLogger param(String name, Object value) {
        return with(name, value);
    }

    public ActivityLogger addField(String name, Object value) {
        return with(name, value);
    }

    public ActivityLogger put(String name, Object value) {
        return with(name, value);
    }

    /** Writes the entry at its own level. */
    public void log(String message) {
        // The level is fixed when the entry is built: warning().log("x") prints at WARN.
        write(level, message);
    }

    /** Writes the entry at the error level. */
    public void error(String message) {
        // Ignores the entry's own level, so debug().error("x") still prints at ERROR.
        write(Log.ERROR, message);
    }

    public void send(String message) {
        log(message);
    }

    public void logError(String message) {
        error(message);
    }

    public void e(String message) {
        error(message);
    }

    /**
     * Message first (null becomes empty), then each field as a space, its name, an equals sign and
     * its value, then the cause's stack trace on a new line. With fields a=1 and b=null and
     * message "m", the text is "m a=1 b=null".
     */
    public final void write(int priority, String message) {
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            text.append(' ').append(field.getKey()).append('=').append(field.getValue());
        }
        if (cause != null) {
            text.append('\n').append(Log.getStackTraceString(cause));
        }
        // An anonymous source class has an empty simple name, which becomes an empty tag.
        String tag = source != null ? source.getSimpleName() : "ActivityLogger";
        // Prints at the priority passed in, which log and error choose.
        Log.println(priority, tag, text.toString());
    }
}

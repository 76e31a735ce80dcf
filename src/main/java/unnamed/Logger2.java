/*
 * A static logger that joins a class name and values into one space-separated message and sends an
 * ErrorInfo report to a sink. Every helper funnels into logAtWithExtras, using level 4, 8 or 16.
 * The sink is taken from sinkProvider on first use and cached until setSinkProvider replaces the
 * provider; while neither a sink nor a provider is set, messages are built and then dropped.
 */
package unnamed;

import java.util.Map;

@Deprecated
public class Logger2 {

    public static String EMPTY = "";
    public static String NULL_STRING = "NULL";
    public static String SEPARATOR = " ";

    public static ResultListener3 sink = null;
    public static dagger.Lazy<ResultListener3> sinkProvider = null;

    /**
     * An anonymous class has an empty simple name, so its full name is used instead; a null class
     * adds nothing.
     */
    public static void appendClassName(StringBuilder sb, Class<?> clazz) {
        if (clazz != null) {
            String name = clazz.getSimpleName();
            if (EMPTY.equals(name)) {
                name = clazz.getName();
            }
            appendValue(sb, name);
        }
    }

    public static void appendValue(StringBuilder sb, Object value) {
        // Every value is followed by the separator, so messages end with a space: class Foo with
        // values 1 and null gives "Foo 1 NULL ".
        sb.append(value == null ? NULL_STRING : value.toString());
        sb.append(SEPARATOR);
    }

    public static void logDebug(Class<?> clazz, Object... values) {
        logAt(4, clazz, values);
    }

    public static void logThrowable(Class<?> clazz, Throwable throwable) {
        logAt(16, clazz, throwable.getMessage(), throwable);
    }

    public static void logErrorValues(Class<?> clazz, Object... values) {
        logAt(16, clazz, values);
    }

    public static void logErrorWithTrace(Class<?> clazz, String msg) {
        // A new Exception supplies the caller's stack trace as the throwable.
        Throwable throwable = new Exception();
        logAt(16, clazz, msg, throwable);
    }

    public static void logError(Class<?> clazz, String msg, Throwable throwable) {
        logAt(16, clazz, msg, throwable);
    }

    public static void logErrorWithExtras(Class<?> clazz, String msg, Map<String, Object> extras, Throwable throwable) {
        logAtWithExtras(16, clazz, extras, msg, throwable);
    }

    public static void logWarningValues(Class<?> clazz, Object... values) {
        logAt(8, clazz, values);
    }

    public static void logWarning(Class<?> clazz, String msg, Throwable throwable) {
        logAt(8, clazz, msg, throwable);
    }

    public static void logWarningThrowable(Class<?> clazz, Throwable throwable) {
        logAt(8, clazz, throwable.getMessage(), throwable);
    }

    public static void logAt(int level, Class<?> clazz, Object... values) {
        logAtWithExtras(level, clazz, null, values);
    }

    public static void logAtWithExtras(int level, Class<?> clazz, Map<String, Object> extras, Object... values) {
        final StringBuilder sb = new StringBuilder();
        Throwable throwable = null;
        appendClassName(sb, clazz);
        for (Object value : values) {
            // A Throwable is taken out of the text rather than printed; if several are passed, the
            // last one wins.
            if (value instanceof Throwable) {
                throwable = (Throwable) value;
            } else if (value instanceof Object[]) {
                for (Object val : (Object[]) value) {
                    appendValue(sb, val);
                }
            } else {
                appendValue(sb, value);
            }
        }

        // The provider is queried only while no sink is cached.
        if (sink == null && sinkProvider != null) {
            sink = sinkProvider.get();
        }
        if (sink != null) {
            // error level (0x10) records a stack trace when no throwable was passed
            if ((level & 0x10) != 0 && throwable == null) {
                throwable = new Throwable();
            }
            ErrorInfo.Builder errorBuilder = new ErrorInfo.Builder(level).setMessage(sb.toString()).setThrowable(throwable);
            // Extras are copied into the report builder one entry at a time.
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    errorBuilder.putExtra(entry.getKey(), entry.getValue());
                }
            }
            ErrorInfo errorInfo = errorBuilder.getReport();
            sink.onResult(errorInfo);
        }
    }

    public static void setSinkProvider(dagger.Lazy<ResultListener3> sinkProvider) {
        Logger2.sinkProvider = sinkProvider;
        // Clearing the cached sink makes the next log call fetch one from the new provider.
        sink = null;
    }

}

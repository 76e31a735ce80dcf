/*
 * Builds short diagnostic strings, one from a message plus the cause's class and top stack frame,
 * and one as a class-name tag.
 */
package unnamed;

public class ErrorMessages {

    public static String format(String message, Throwable cause) {
        StringBuilder sb = new StringBuilder(message)
                .append(": ");

        // Unwraps only one level, so with a wrapper around another wrapper the middle exception is
        // reported. A null cause throws NullPointerException here.
        if (cause.getCause() != null) {
            cause = cause.getCause();
        }

        sb.append(cause.getClass().getName());
        StackTraceElement[] trace = cause.getStackTrace();
        if (trace.length > 0) {
            sb.append(" at ").append(trace[0]);
        }

        return sb.toString();
    }

    /**
     * For String.class and "v2" the tag is java.lang.String:v2.
     */
    public static String tagFor(Class<?> cls, String since) {
        return cls.getName() + ":" + since;
    }
}

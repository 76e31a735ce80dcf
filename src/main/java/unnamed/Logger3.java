/*
 * Gives static wrappers over android.util.Log that write a message only when its level passes a
 * check. The check passes if the static minLevel is at or below that level, or if Log.isLoggable
 * allows the level for the tag. Each two-argument method forwards to the three-argument form with
 * a null throwable, and every tag passes through tagOf before reaching Log.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Logger3 {

    /**
     * Limits output for provided tags to this level or higher.
     */
    public static int minLevel = Log.DEBUG;

    public static void debug(@NonNull String tag, @NonNull String message) {
        debug(tag, message, null);
    }

    public static void debug(@NonNull String tag, @NonNull String message, @Nullable Throwable t) {
        if (isDebugLoggable(tag)) {
            Log.d(tagOf(tag), message, t);
        }
    }

    public static void info(@NonNull String tag, @NonNull String message) {
        info(tag, message, null);
    }

    public static void info(@NonNull String tag, @NonNull String message, @Nullable Throwable t) {
        if (isInfoLoggable(tag)) {
            Log.i(tagOf(tag), message, t);
        }
    }

    public static void warn(@NonNull String tag, @NonNull String message) {
        warn(tag, message, null);
    }

    public static void warn(@NonNull String tag, @NonNull String message, @Nullable Throwable t) {
        if (isWarnLoggable(tag)) {
            Log.w(tagOf(tag), message, t);
        }
    }

    public static void error(@NonNull String tag, @NonNull String message) {
        error(tag, message, null);
    }

    public static void error(@NonNull String tag, @NonNull String message, @Nullable Throwable t) {
        if (isErrorLoggable(tag)) {
            Log.e(tagOf(tag), message, t);
        }
    }

    public static boolean isDebugLoggable(@NonNull String tag) {
        // Log.isLoggable is consulted only when minLevel is above DEBUG, since the OR stops at the
        // first true operand.
        return (minLevel <= Log.DEBUG) || Log.isLoggable(tagOf(tag), Log.DEBUG);
    }

    public static boolean isInfoLoggable(@NonNull String tag) {
        return (minLevel <= Log.INFO) || Log.isLoggable(tagOf(tag), Log.INFO);
    }

    public static boolean isWarnLoggable(@NonNull String tag) {
        return (minLevel <= Log.WARN) || Log.isLoggable(tagOf(tag), Log.WARN);
    }

    public static boolean isErrorLoggable(@NonNull String tag) {
        return minLevel <= Log.ERROR || Log.isLoggable(tagOf(tag), Log.ERROR);
    }

    @NonNull
    public static String tagOf(@NonNull String tag) {
        // On versions below Android N, tags longer than 23 characters are cut to their first 23.
        // For example, a 30-character tag keeps only its first 23 characters, while on N and later
        // any tag passes unchanged.
        return (23 < tag.length() && Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                ? tag.substring(0, 23)
                : tag;
    }
}

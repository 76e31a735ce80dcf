/*
 * Tag-based logger that prefixes every message and decides debug output once, at construction. The
 * constructor probes Log.isLoggable from VERBOSE (2) up to ASSERT (7) and stores the lowest
 * enabled level, and shouldLog compares against that level. debug is filtered by it, while error
 * always logs. Messages are formatted with the US locale only when arguments are given.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Locale;

@KeepForSdk
public class TagLogger {
    public final String messagePrefix;
    public final String tag;
    public final int logLevel;

    @KeepForSdk
    public TagLogger(@RecentlyNonNull String tag, @RecentlyNonNull String... prefixParts) {
        this(tag, buildPrefix(prefixParts));
    }

    public TagLogger(String tag, String messagePrefix) {
        this.messagePrefix = messagePrefix;
        this.tag = tag;
        new LogTagHolder(tag);
        // Lowest level that is loggable for the tag, 8 when none is.
        int i = 2;
        while (i <= 7 && !Log.isLoggable(this.tag, i)) {
            i++;
        }
        this.logLevel = i;
    }

    private static String buildPrefix(String... prefixParts) {
        if (prefixParts.length == 0) {
            // No parts means no prefix at all, rather than "[] ".
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        for (String part : prefixParts) {
            // Adds a comma before every part after the first; for example, parts "a" and "b" give
            // "[a,b] ".
            if (sb.length() > 1) {
                sb.append(",");
            }
            sb.append(part);
        }
        sb.append(']');
        sb.append(' ');
        return sb.toString();
    }

    @KeepForSdk
    public void debug(@RecentlyNonNull String message, @Nullable Object... args) {
        if (shouldLog(3)) {
            Log.d(this.tag, format(message, args));
        }
    }

    @KeepForSdk
    public void error(@RecentlyNonNull String message, @Nullable Object... args) {
        Log.e(this.tag, format(message, args));
    }

    @RecentlyNonNull
    @KeepForSdk
    public String format(@RecentlyNonNull String message, @Nullable Object... args) {
        // Without arguments the message is used as-is, so a literal % needs no escaping.
        if (args != null && args.length > 0) {
            message = String.format(Locale.US, message, args);
        }
        return this.messagePrefix.concat(message);
    }

    @KeepForSdk
    public boolean shouldLog(int level) {
        // With logLevel 3 (DEBUG), shouldLog(3) is true and shouldLog(2) is false; a logLevel of 8
        // makes every level false.
        return this.logLevel <= level;
    }
}

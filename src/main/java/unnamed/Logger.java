/*
 * Provides one process-wide logger and a LogcatLogger that writes to Android logcat. getInstance
 * lazily creates a LogcatLogger with minimum level 3 (Log.DEBUG) on its first call, unless
 * setInstance has already installed another logger. Both methods synchronize on the class, so a
 * logger set before the first read replaces the default. Each LogcatLogger method checks minLevel
 * against its Log priority and passes at most one Throwable to logcat.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class Logger {
    public static final int MAX_TAG_LENGTH = 20;
    public static Logger instance;

    public Logger(int loggerLevel) {
    }

    /**
     * Once set, the instance stays until setInstance changes it; passing null to setInstance makes
     * the next call build a fresh default.
     */
    public static synchronized Logger getInstance() {
        if (instance == null) {
            instance = new LogcatLogger(3);
        }

        return instance;
    }

    public static synchronized void setInstance(Logger logger) {
        instance = logger;
    }

    /**
     * A tag of 20 or more characters keeps only its first 20, so a 25-character tag becomes "WM-"
     * plus 20 characters, 23 in all, which matches the builder's capacity. A null tag throws at
     * tag.length().
     */
    public static String createTag(@NonNull String tag) {
        int length = tag.length();
        StringBuilder tagBuilder = new StringBuilder(23);
        tagBuilder.append("WM-");
        if (length >= MAX_TAG_LENGTH) {
            tagBuilder.append(tag.substring(0, 20));
        } else {
            tagBuilder.append(tag);
        }

        return tagBuilder.toString();
    }

    public abstract void debug(String tag, String message, Throwable... args);

    public abstract void error(String tag, String message, Throwable... args);

    public abstract void info(String tag, String message, Throwable... args);

    public abstract void verbose(String tag, String message, Throwable... args);

    public abstract void warning(String tag, String message, Throwable... args);


    /**
     * An implementation of {@link Logger} which writes to standard Android logcat.
     */
    public static class LogcatLogger extends Logger {

        /**
         * A message is written only when minLevel is at most that method's priority. For example,
         * with minLevel 3, debug (3) and error (6) are written but verbose (2) is dropped.
         */
        public int minLevel;

        public LogcatLogger(int loggerLevel) {
            super(loggerLevel);
            this.minLevel = loggerLevel;
        }

        @Override
        public void debug(String tag, String message, Throwable... args) {
            if (minLevel <= Log.DEBUG) {
                // Only the first Throwable reaches logcat and any others are ignored. A null or
                // empty array uses the overload without a throwable.
                if (args != null && args.length >= 1) {
                    Log.d(tag, message, args[0]);
                } else {
                    Log.d(tag, message);
                }
            }
        }

        @Override
        public void error(String tag, String message, Throwable... args) {
            if (minLevel <= Log.ERROR) {
                if (args != null && args.length >= 1) {
                    Log.e(tag, message, args[0]);
                } else {
                    Log.e(tag, message);
                }
            }
        }

        @Override
        public void info(String tag, String message, Throwable... args) {
            if (minLevel <= Log.INFO) {
                if (args != null && args.length >= 1) {
                    Log.i(tag, message, args[0]);
                } else {
                    Log.i(tag, message);
                }
            }
        }

        @Override
        public void verbose(String tag, String message, Throwable... args) {
            if (minLevel <= Log.VERBOSE) {
                if (args != null && args.length >= 1) {
                    Log.v(tag, message, args[0]);
                } else {
                    Log.v(tag, message);
                }
            }
        }

        @Override
        public void warning(String tag, String message, Throwable... args) {
            if (minLevel <= Log.WARN) {
                if (args != null && args.length >= 1) {
                    Log.w(tag, message, args[0]);
                } else {
                    Log.w(tag, message);
                }
            }
        }
    }
}

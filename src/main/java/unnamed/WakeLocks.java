package unnamed;

import android.content.Context;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A centralized place to interact with {@link android.os.PowerManager.WakeLock}s which keeps track
 * of various locks and logs them.
 *
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WakeLocks {

    public static final String TAG = androidx.work.Logger.tagWithPrefix("WakeLocks");

    /**
     * Weak keys let a lock that is no longer referenced drop out of tracking. Every access goes
     * through synchronized(wakeLocks), because WeakHashMap is not thread-safe.
     */
    public static final WeakHashMap<WakeLock, String> wakeLocks = new WeakHashMap<>();

    /**
     * Logs a list of the currently held wake locks.
     */
    public static void logHeldWakeLocks() {
        // The map is copied under the lock so that logging and isHeld() calls run without holding
        // the monitor.
        Map<WakeLock, String> currentLocks = new HashMap<>();
        synchronized (wakeLocks) {
            currentLocks.putAll(wakeLocks);
        }
        for (WakeLock wakeLock : currentLocks.keySet()) {
            // The null check guards against null keys in the copied map.
            if (wakeLock != null && wakeLock.isHeld()) {
                String logMessage = String.format("WakeLock held for %s", currentLocks.get(wakeLock));
                androidx.work.Logger.get().debug(TAG, logMessage);
            }
        }
    }

    /**
     * Creates and tracks wake locks.
     *
     * @param context  application context
     * @param tag      tag for the wake lock
     * @return wake lock instance
     */
    public static WakeLock newWakeLock(@NonNull Context context, @NonNull String tag) {
        PowerManager pm =
                (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // A tag of "sync" becomes "WorkManager: sync", and that full tag is what gets logged.
        String fullTag = "WorkManager: " + tag;
        // A partial wake lock keeps the CPU on and lets the screen turn off.
        WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, fullTag);
        synchronized (wakeLocks) {
            wakeLocks.put(wakeLock, fullTag);
        }
        return wakeLock;
    }
}

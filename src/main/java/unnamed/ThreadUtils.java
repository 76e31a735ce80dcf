package unnamed;

import android.os.Build;
import android.os.Looper;

/**
 * Thread helper methods.
 */
public class ThreadUtils {
    /**
     * Convenience method useful for unit tests.
     *
     * @return true, if current method runs off the main thread or under Robolectric
     */
    public static boolean isOffMainThreadOrTest() {
        // Robolectric reports its fingerprint as "robolectric", so tests count as off the main
        // thread even when they run on the main looper's thread.
        return Looper.getMainLooper().getThread() != Thread.currentThread() || "robolectric".equals(Build.FINGERPRINT);
    }

    /**
     * Is current thread main
     *
     * @return true, if current method runs on the main thread
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt is logged and the interrupt flag is not restored; the caller simply
            // resumes early.
            Logger2.logError(ThreadUtils.class, "${66}", e);
        }
    }
}

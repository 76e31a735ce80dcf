/*
 * Limits heartbeat records to one per tag per day by keeping the last recorded time for each tag
 * in private shared preferences. getInstance lazily creates one shared store. The instance methods
 * are synchronized, so reading and writing a tag's time happen together.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class HeartBeatStore {
    private static final String HEART_BEAT_TAG = "FirebaseAppHeartBeat";

    public static HeartBeatStore ourInstance;

    public final SharedPreferences prefs;

    public HeartBeatStore(Context context) {
        prefs = context.getSharedPreferences(HEART_BEAT_TAG, Context.MODE_PRIVATE);
    }

    /**
     * The context is used only on the first call; later calls return the existing store whatever
     * context they pass.
     */
    public static synchronized HeartBeatStore getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new HeartBeatStore(context);
        }
        return ourInstance;
    }

    public synchronized boolean checkGlobalHeartBeat(long heartBeatTime) {
        return shouldRecordHeartBeat("fire-global", heartBeatTime);
    }

    public synchronized boolean shouldRecordHeartBeat(String tag, long currentMillis) {
        if (prefs.contains(tag)) {
            final long prevTime = prefs.getLong(tag, -1L);
            // 86400000 ms is 24 hours; for example, a previous time of 1000 and a current time of
            // 86401000 differ by exactly 86400000, so the new time is stored and true returned.
            if (currentMillis - prevTime >= 86400000L) {
                prefs.edit().putLong(tag, currentMillis).apply();
                return true;
            }
        } else {
            // The first time a tag is seen, it is always recorded.
            prefs.edit().putLong(tag, currentMillis).apply();
            return true;
        }
        return false;
    }
}

/*
 * A deprecated singleton that accepts analytics events and drops them. Both logging methods have
 * empty bodies, so any call does nothing whatever its arguments. Callers reach the shared object
 * through getInstance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;

@Deprecated
@KeepForSdk
public class AnalyticsLogger implements ObjectResolver {
    /**
     * This field is public and not final, so getInstance returns whatever object is stored here at
     * the time of the call.
     */
    public static AnalyticsLogger INSTANCE = new AnalyticsLogger();

    @RecentlyNonNull
    @KeepForSdk
    public static AnalyticsLogger getInstance() {
        return INSTANCE;
    }

    @KeepForSdk
    public void logEvent(@RecentlyNonNull Context context, @RecentlyNonNull String actionType, int loggingId, @RecentlyNonNull String category, @RecentlyNonNull String accountName, @RecentlyNonNull String resourceDisplayName, int resourcePosition, @RecentlyNonNull List<String> sectionTypes) {
    }

    /**
     * Takes the same arguments as logEvent plus a duration in milliseconds, and likewise does
     * nothing.
     */
    @KeepForSdk
    public void logEventWithDuration(@RecentlyNonNull Context context,
                                     @RecentlyNonNull String actionType,
                                     int loggingId,
                                     @RecentlyNonNull String category,
                                     @RecentlyNonNull String accountName,
                                     @RecentlyNonNull String resourceDisplayName,
                                     int resourcePosition,
                                     @RecentlyNonNull List<String> sectionTypes,
                                     long durationMillis) {
    }

}

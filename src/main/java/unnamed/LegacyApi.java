/*
 * Deprecated interface for requesting activity recognition updates that are delivered to a
 * PendingIntent, with or without a detection interval. Both calls return a pending status result
 * and need the activity recognition permission.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

/**
 * Activity recognition calls that deliver results to a {@link PendingIntent}.
 */
@Deprecated
public interface LegacyApi {
    @RequiresPermission("com.google.android.gms.permission.ACTIVITY_RECOGNITION")
    PendingResult<Status> requestActivityUpdatesWithInterval(GoogleApiClient client,
                                                             long detectInterval, PendingIntent callbackIntent);

    @RequiresPermission("com.google.android.gms.permission.ACTIVITY_RECOGNITION")
    PendingResult<Status> requestActivityUpdates(GoogleApiClient client,
                                                 PendingIntent callbackIntent);
}

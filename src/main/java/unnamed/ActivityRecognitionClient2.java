/*
 * Exposes activity-recognition updates as a GoogleApi client whose methods return Task objects.
 * Each request method hands the client from a() to the ActivityRecognitionApi call, then passes
 * the pending result to ResultTypes.toVoidResult to get a Task<Void>.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

public class ActivityRecognitionClient2 extends com.google.android.gms.common.api.GoogleApi<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> {

    /**
     * Constructs a new instance.
     *
     * @param context Context
     */
    public ActivityRecognitionClient2(@NonNull Context context){
        // Null options match the NoOptions type parameter, and a new DefaultCallbacks instance is
        // passed for each client.
        super(context, RecognitionServices.API, null, new DefaultCallbacks());
    }

    @RequiresPermission("com.google.android.gms.permission.ACTIVITY_RECOGNITION")
    public Task<Void> removeActivityUpdates(PendingIntent intent) {
        return ResultTypes.toVoidResult(ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(this.a(), intent));
    }


    @RequiresPermission("com.google.android.gms.permission.ACTIVITY_RECOGNITION")
    public Task<Void> requestActivityUpdates(long intervalMillis, PendingIntent intent) {
        return ResultTypes.toVoidResult(ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(this.a(),
                                                             intervalMillis, intent));
    }


}

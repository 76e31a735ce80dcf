/*
 * Wraps activity recognition as a GoogleApi client bound to an Activity, turning each activity
 * request into a Task that completes with an ActivityResponse.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public class ActivityRecognitionClient extends GoogleApi<Api.ApiOptions.NoOptions> {

    public ActivityRecognitionClient(@NonNull Activity activity) {
        super(activity, ActivityRecognition.API, null, new DefaultCallbacks());
    }

    public Task<ActivityResponse> requestActivity(ActivityRequest request) {
        // Sends the request through the ActivityRecognitionApi using this client's GoogleApiClient
        // view, then hands the pending result and a fresh ActivityResponse to ResultTypes.toTask
        // to get a Task.
        return ResultTypes.toTask(ActivityRecognition.ActivityRecognitionApi.requestActivity(asGoogleApiClient(), request), new ActivityResponse());
    }
}

/*
 * Base for Activity Recognition calls whose failure result is the failing Status itself, which
 * works because Status implements Result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

// Adapts a Status-based API response to a TaskResult.
public abstract class StatusResultAdapter extends ActivityRecognition.ActivityRecognitionCall{

    public StatusResultAdapter(com.google.android.gms.common.api.GoogleApiClient client){
        super(client);
    }

    @Override
    public Result createFailedResult(Status status) {
        return status;
    }
}

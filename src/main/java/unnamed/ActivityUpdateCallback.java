/*
 * Connects a pending result to a completion latch. When the status arrives, a success fetches the
 * result with a zero wait and stores it in the latch through the success converter. A failure
 * stores the error produced by the error converter instead.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;
import com.google.android.gms.common.api.Result;

public final class ActivityUpdateCallback implements PendingResult.StatusListener {
    public final PendingResult client;
    public final CompletionLatch taskSource;
    public final ResultTypes.ResultCallback successConverter;
    public final ResultTypes.ErrorConverter errorConverter;

    public ActivityUpdateCallback(PendingResult client, CompletionLatch taskSource, ResultTypes.ResultCallback successConverter, ResultTypes.ErrorConverter errorConverter) {
        this.client = client;
        this.taskSource = taskSource;
        this.successConverter = successConverter;
        this.errorConverter = errorConverter;
    }

    @Override
    public final void onComplete(Status status) {
        if(status.isSuccess()) {
            // The zero timeout is used because the status has already reported success.
            Result result = this.client.await(0L, TimeUnit.MILLISECONDS);
            this.taskSource.setResult(this.successConverter.convert(result));
        } else {
            this.taskSource.setError(this.errorConverter.toError(status));
        }
    }
}

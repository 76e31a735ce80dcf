/*
 * Builds Google Play services pending results that are already completed when returned, each tied
 * to the given GoogleApiClient. immediatePendingResult wraps the result in ImmediatePendingResult
 * and sets it as the outcome. immediatePendingStatus does the same for a Status, using a
 * StatusPendingResult. ImmediatePendingResult returns its stored result from createFailedResult
 * for any status, so a failure path yields the caller's original result.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.Result;

public final class PendingResults {

    /**
     * Creates a {@link PendingResult} that is already completed with the given unsuccessful result.
     *
     * @param googleApiClient the client the result belongs to
     */
    @RecentlyNonNull
    @KeepForSdk
    public static <R extends Result> PendingResult<R> immediatePendingResult(@RecentlyNonNull final R result,
                                                                                 @RecentlyNonNull GoogleApiClient googleApiClient) {
        // A null result fails here, before any pending result is created.
        Preconditions.checkNotNull(result, "Result must not be null");
        Preconditions.b(!result.getStatus().x(), "Status code must not be SUCCESS");
        final ImmediatePendingResult<R> pendingResult = new PendingResults.ImmediatePendingResult<>(googleApiClient,
                result);
        // The result is set before returning, so callers get a pending result that already holds
        // it.
        pendingResult.setResult(result);
        return pendingResult;
    }

    /**
     * Creates a {@link PendingResult} that is already completed with the given status.
     *
     * @param googleApiClient the client the result belongs to
     */
    @RecentlyNonNull
    @KeepForSdk
    public static PendingResult<Status> immediatePendingStatus(@RecentlyNonNull Status status,
                                                               @RecentlyNonNull GoogleApiClient googleApiClient) {
        // A null status fails here, before the StatusPendingResult is built.
        Preconditions.checkNotNull(status, "Result must not be null");
        final BasePendingResult<Status> pendingResult = new StatusPendingResult(googleApiClient);
        pendingResult.setResult(status);
        return pendingResult;
    }

    public static final class ImmediatePendingResult<R extends Result> extends BasePendingResult<R> {
        /**
         * Returned from createFailedResult whatever status is passed, so failure handling
         * reproduces the original result.
         */
        public final R result;

        public ImmediatePendingResult(GoogleApiClient googleApiClient, R result) {
            super(googleApiClient);
            this.result = result;
        }

        @Override
        public final R createFailedResult(Status status) {
            return this.result;
        }

    }

}

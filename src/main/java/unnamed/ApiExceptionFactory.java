package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

/**
 * Creator for Status based exceptions.
 */
@KeepForSdk
public class ApiExceptionFactory {
    /**
     * Creates new exception based on Status.
     *
     * @param status the status to wrap
     * @return created exception
     */
    @KeepForSdk
    @NonNull
    public static ApiException2 createException(
            @RecentlyNonNull final Status status) {
        // When status.hasResolution() is true the result is a ResolvableStatusException, otherwise an
        // ApiException2. Both wrap the given status.
        return status.hasResolution() ? new ResolvableStatusException(status) :
                new ApiException2(status);
    }
}

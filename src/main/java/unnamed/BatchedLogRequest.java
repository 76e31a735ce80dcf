/*
 * Value object that holds a list of log requests, with equality defined by that list alone.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public final class BatchedLogRequest extends BaseLogRequest {
    public final List<LogRequest> logRequests;

    public BatchedLogRequest(List<LogRequest> logRequests) {
        // A null list fails here with NullPointerException; the caller's list reference is kept as
        // given, so later changes to that list show through.
        Objects.requireNonNull(logRequests, "Null logRequests");
        this.logRequests = logRequests;
    }

    @NonNull
    @Override
    public List<LogRequest> getLogRequests() {
        return logRequests;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any BaseLogRequest with an equal list counts as equal, not only another
        // BatchedLogRequest.
        if (o instanceof BaseLogRequest) {
            BaseLogRequest that = (BaseLogRequest) o;
            return logRequests.equals(that.getLogRequests());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return logRequests.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{logRequests=" + logRequests + "}";
    }

}

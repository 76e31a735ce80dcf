/*
 * Exception that carries a com.google.android.gms Status. Its message is the status code, a colon
 * and the status message, with an empty message part when that is null; for example, code 7
 * without a message gives "7: ".
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public class ApiException2 extends Exception {

    @RecentlyNonNull
    @Deprecated
    public final Status status;

    public ApiException2(@RecentlyNonNull Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }

    @NonNull
    public Status getStatus() {
        return this.status;
    }

    public int getStatusCode() {
        return this.status.getStatusCode();
    }
}

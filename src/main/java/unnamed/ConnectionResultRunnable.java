/*
 * Runs on the main thread to act on a failed connection result held by a StatusHolder, using an
 * ErrorResolutionCallback. The branches are tried in order. A result with its own resolution
 * starts it for a result. A code with a resolution intent shows an error dialog. Any other code
 * except 18 is reported through onResolutionFailed. Code 18 shows an updating dialog and registers
 * an UpdateDialogCallback.
 */
package unnamed;

import android.app.Dialog;

import androidx.annotation.MainThread;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class ConnectionResultRunnable implements Runnable {
    public final ErrorResolutionCallback fragment;
    public final StatusHolder apiKey;

    public ConnectionResultRunnable(ErrorResolutionCallback fragment, StatusHolder apiKey) {
        this.fragment = fragment;
        this.apiKey = apiKey;
    }

    @Override
    @MainThread
    public final void run() {
        // Returns at once when the callback is no longer started, so nothing is launched or shown
        // for a stopped host.
        if (!this.fragment.started) {
            return;
        }
        ConnectionResult2 connectionResult = this.apiKey.getClient();
        if (connectionResult.hasResolution()) {
            LifecycleCallback callback = this.fragment;
            callback.y.startActivityForResult(GoogleApiActivity.b(callback.b(), com.google.android.gms.common.internal.Preconditions.checkNotNull(connectionResult.getResolution()), this.apiKey.getIndex(), false), 1);
        } else if (this.fragment.availability.getResolutionIntent(this.fragment.b(), connectionResult.getErrorCode(), null) != null) {
            ErrorResolutionCallback resolution = this.fragment;
            resolution.availability.showErrorDialog(resolution.b(), this.fragment.y, connectionResult.getErrorCode(), 2, this.fragment);
        } else if (connectionResult.getErrorCode() != 18) {
            // Passes the same StatusHolder index that the first branch uses to start the
            // resolution activity.
            this.fragment.onResolutionFailed(connectionResult, this.apiKey.getIndex());
        } else {
            Dialog dialog = AvailabilityChecker.showUpdatingDialog(this.fragment.b(), this.fragment);
            ErrorResolutionCallback resolution = this.fragment;
            // Registered on the application context. The callback receives both this runnable and
            // the dialog just shown.
            resolution.availability.registerUpdateCallback(resolution.b().getApplicationContext(), new UpdateDialogCallback(this, dialog));
        }
    }
}

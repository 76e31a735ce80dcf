/*
 * Contract for starting a confirmation flow from an activity and fetching the pending request,
 * each wrapped in PageInfo.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface FlowLauncher {
    @NonNull
    PageInfo<Void> startFlow(@NonNull Activity callingActivity, @NonNull ConfirmationInfo request);

    @NonNull
    PageInfo<ConfirmationInfo> fetchRequest();
}

/*
 * Deferred action that, when launched, starts its stored intent for a result through the stored
 * host, using the stored request code, and does nothing when the intent is null.
 */
package unnamed;

import android.content.Intent;

public final class ActivityLaunchTask extends DeferredAction {

    public final Intent intent;

    public final ActivityHost activity;

    public final int requestCode;

    public ActivityLaunchTask(Intent intent, ActivityHost activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = 2;
    }

    @Override
    public final void launch() {
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

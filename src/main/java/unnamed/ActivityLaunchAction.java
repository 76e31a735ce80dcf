/*
 * A deferred task that starts an activity for a result when executed, using the stored activity,
 * intent and request code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ActivityLaunchAction extends PendingTask {
    public final Activity activity;
    public final Intent intent;
    public final int requestCode;

    public ActivityLaunchAction(Intent intent, Activity activity, int i) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = i;
    }

    @Override
    public final void execute() {
        Intent launchIntent = this.intent;
        // A null intent turns execute into a no-op, so nothing is launched and no result is ever
        // delivered for the request code.
        if (launchIntent != null) {
            this.activity.startActivityForResult(launchIntent, this.requestCode);
        }
    }
}

/*
 * Reacts to activity log entries by opening an IntruderAlertFragment in the fragment host when the
 * entry's event type is INTRUDER_ALERT, and ignores every other type.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.quanorix.activitylog.ActivityEvent;

/**
 * Opens the detail fragment for intruder alert log entries.
 */
public class ActivityLogEventHandler {
    public final FragmentNavigationView fragmentHost;

    public ActivityLogEventHandler(FragmentNavigationView fragmentHost) {
        this.fragmentHost = fragmentHost;
    }

    public void onEvent(ActivityLogEntry activityLogEntry) {

        LogEntry logEntry = activityLogEntry.getType();
        if (ActivityEvent.INTRUDER_ALERT == activityLogEntry.getType().getType()) {
            Fragment fragment = new IntruderAlertFragment();

            // The fragment's arguments are the entry's string value parsed as a Uri, plus its date
            // id.
            fragment.setArguments(IntruderAlertFragment.createArguments(Uri.parse(logEntry.getStringValue()), logEntry.getDateId()));

            fragmentHost.showFragment(fragment);
        }
    }
}

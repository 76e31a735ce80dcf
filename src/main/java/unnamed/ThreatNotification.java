/*
 * Dismissible, high-priority notification about a threat, shown with the antivirus feature icon.
 * The title and the content text are the same string, chosen by the CONTAINS_DETECTIONS extra. A
 * click opens the main page with the object stored under CURRENT_OBJECT.
 */
package unnamed;

import android.graphics.Bitmap;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class ThreatNotification extends NotificationTemplate {
    public final boolean containsDetections() {
        return getExtras().getBoolean("CONTAINS_DETECTIONS");
    }

    /**
     * Creates a new ListEntry on each call and fills it from the CURRENT_OBJECT extra.
     */
    public final ListEntry createCurrentObject() {
        ListEntry listEntry = new ListEntry();
        BundleUtils.readInto(getExtras(), "CURRENT_OBJECT", listEntry);
        return listEntry;
    }

    @Override
    public Bitmap getLargeIcon() {
        return ResourceUtils.getBitmap(R.drawable.featureicon_antivirus);
    }

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getText(containsDetections() ? R.string.detection_occurred : R.string.threat_found);
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public PageCommand onNotificationAction(NotificationActionID notificationActionID) {
        // Only CLICK produces a command; any other action returns null.
        if (notificationActionID == NotificationActionID.CLICK) {
            return new MainPageCommand(createCurrentObject());
        }
        return null;
    }

    @Override
    public boolean isHighPriority() {
        return true;
    }

    @Override
    public String getChannelId() {
        return "HIGH_PRIORITY_CHANNEL_ID";
    }

    @Override
    public int getImportance() {
        return 1;
    }

    @Override
    public CharSequence getDisplayName() {
        return getExtras().getString("DISPLAY_NAME");
    }

    @Override
    public CharSequence getContentText() {
        return ResourceUtils.getText(containsDetections() ? R.string.detection_occurred : R.string.threat_found);
    }
}

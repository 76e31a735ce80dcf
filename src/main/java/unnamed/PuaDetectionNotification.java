/*
 * Notification stating that PUA and unsafe detections are enabled, with a title, a summary and one
 * DETAIL action labelled with the more-info string.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public class PuaDetectionNotification extends NotificationDetails {

    @Override
    public BaseScopedTask getActionFor(NotificationActionID id) {
        // DETAIL runs a new PuaDetailTask, and any other id yields null, matching the single
        // action listed by getActions.
        if (id == NotificationActionID.DETAIL) {
            return new PuaDetailTask();
        }

        return null;
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        List<NotificationActionEntry> actions = new ArrayList<>();
        actions.add(new NotificationActionEntry(NotificationActionID.DETAIL, R.string.common_more_info));

        return actions;
    }

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(R.string.pua_and_unsafe_detections_enabled);
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getString(R.string.security_enhancement);
    }
}

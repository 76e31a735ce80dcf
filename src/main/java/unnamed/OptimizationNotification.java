/*
 * Describes a notification saying the device is not fully optimized, offering one DETAIL action
 * that runs a StartupTask.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.Collections;
import java.util.List;

public class OptimizationNotification extends NotificationDetails {
    public OptimizationNotification() {
    }

    @Override
    public BaseScopedTask getActionFor(NotificationActionID actionId) {
        // Any other action id yields null, so callers must handle a missing task.
        return NotificationActionID.DETAIL == actionId ? new StartupTask() : null;
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        // Exposes exactly one entry, matching the only action id that getActionFor handles.
        return Collections.singletonList(new NotificationActionEntry(NotificationActionID.DETAIL, R.string.common_details));
    }

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(R.string.web_portal_your_device_is_not_fully_optimized);
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getString(R.string.antitheft_portal_device_not_fully_optimized);
    }
}

/*
 * Builds the notification about a device that is not fully optimized: its body reuses the
 * antitheft portal message, a separate string serves the web portal, and a click starts a
 * StartupTask while other action ids get null.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class DeviceOptimizationNotification extends NotificationTemplate {
    @Override
    public CharSequence getContentText() {
        return this.getAntitheftMessage();
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID id) {
        return NotificationActionID.CLICK == id ? new StartupTask() : null;
    }

    @Override
    public CharSequence getWebPortalMessage() {
        return ResourceUtils.getString(R.string.web_portal_your_device_is_not_fully_optimized);
    }

    @Override
    public CharSequence getAntitheftMessage() {
        return ResourceUtils.getString(R.string.antitheft_portal_device_not_fully_optimized);
    }
}

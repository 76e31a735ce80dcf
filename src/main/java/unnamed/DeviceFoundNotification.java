/*
 * Supplies the text and click behaviour for a non-persistent notification that reports newly found
 * devices. The title and subtitle share one header string, and the body formats the NEW_COUNT
 * extra into its detail string.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class DeviceFoundNotification extends NotificationTemplate{

    @Override
    public CharSequence getContentText(){
        return ResourceUtils.getFormattedString(R.string.device_found_notification_detail, getExtras().getInt("NEW_COUNT"));
    }

    @Override
    public CharSequence getSubtitle(){
        return ResourceUtils.getString(R.string.device_found_notification_header);
    }

    @Override
    public CharSequence getTitle(){
        return ResourceUtils.getString(R.string.device_found_notification_header);
    }

    @Override
    public boolean isPersistent(){
        return false;
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID notificationActionID) {
        // Only the plain CLICK action yields a task, which posts pinTarget on EventBus2. Every
        // other action ID gets null, meaning no task.
        if (NotificationActionID.CLICK == notificationActionID) {
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    EventBus2.post(PromoCommands.pinTarget);
                }
            };
        }
        return null;
    }
}

/*
 * Progress notification for a scan whose title is the product name, with progress out of 100,
 * target and scan type read from the notification's extras and falling back to 0 or an empty
 * string when extras are missing. A click sends one promo command.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class ScanProgressNotification extends ProgressNotificationBase {
    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(R.string.full_product_name);
    }

    @Override
    public int getMaxProgress() {
        return 100;
    }

    @Override
    public int getScanProgress() {
        Bundle bundle = getExtras();
        return (bundle != null && !bundle.isEmpty()) ? bundle.getInt("SCAN_PROGRESS", 0) : 0;
    }

    public final boolean isAnimatedIconSupported() {
        Bundle bundle = getExtras();
        // Missing or empty extras count as supported; a non-empty bundle without the flag counts
        // as unsupported, which picks the default icon.
        return bundle == null || bundle.isEmpty() || bundle.getBoolean("IS_ANIMATED_ICON_SUPPORTED");
    }

    @Override
    public BaseScopedTask createClickAction(NotificationActionID notificationActionID) {
        // Any action other than a click gets no task.
        if (NotificationActionID.CLICK != notificationActionID) {
            return null;
        }
        return new BaseScopedTask() {
            @Override
            public void execute() {
                EventBus2.send(PromoCommands.pinTargetTwo);
            }
        };
    }

    @Override
    public CharSequence getTarget() {
        Bundle bundle = getExtras();
        return (bundle == null || bundle.isEmpty()) ? "" : bundle.getString("SCAN_TARGET", "");
    }

    @Override
    public CharSequence getScanTypeText() {
        int i = 0;
        Bundle bundle = getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            // The value is a string resource id; 0 or a negative value gives an empty text.
            i = bundle.getInt("SCAN_TYPE", 0);
        }
        if (i > 0) {
            return ResourceUtils.getString(i);
        }
        return "";
    }

    @Override
    public int getIconResId() {
        return isAnimatedIconSupported() ? R.drawable.notification_icon_progress : R.drawable.notification_icon_default;
    }
}

/*
 * Supplies the title, body text, dismissibility and click tasks for an anti-theft notification.
 * The text is either promo or update wording, chosen by a boolean extra that isUpgradeState reads.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class AntiTheftPromoNotification extends NotificationTemplate {

    @Override
    public CharSequence getTitle() {
        // The title reuses the header, so both follow the same upgrade/promo choice.
        return getHeader();
    }

    @Override
    public CharSequence getContentText() {
        return ResourceUtils.getString(
                isUpgradeState()
                    ? R.string.antitheft_update_notification_description
                    : R.string.antitheft_promo_notification_description);
    }

    @Override
    public CharSequence getHeader() {
        return ResourceUtils.getString(
                isUpgradeState()
                ? R.string.antitheft_update_notification_header
                : R.string.antitheft_promo_notification_header);
    }

    @Override
    public boolean isDismissible() {
        // In the upgrade state the notification cannot be dismissed; the promo variant can.
        return !isUpgradeState();
    }

    public final boolean isUpgradeState() {
        // Boolean.TRUE.equals yields true only for a true value of the extra.
        return Boolean.TRUE.equals(getExtras().getBoolean("INTRODUCTION_UPGRADE_STATE"));
    }

    @Override
    public int getPriority() {
        return super.getPriority();
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID actionID) {
        // HIDE and CLICK map to different startup tasks; any other action ID returns null.
        if (NotificationActionID.HIDE == actionID) {
            return new StartupTask2();
        }
        if (NotificationActionID.CLICK == actionID) {
            return new StartupTask3();
        }
        return null;
    }
}

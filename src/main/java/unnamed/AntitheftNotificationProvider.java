/*
 * Supplies the content for an antitheft notification that has two variants, chosen by the
 * INTRODUCTION_UPGRADE_STATE parameter: an update variant and a promo variant. The title, summary
 * and single click-action label each read that flag again. getActionFor maps the close action to a
 * dismiss task and the click action to an open task.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.Collections;
import java.util.List;

public class AntitheftNotificationProvider extends NotificationBase {
    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(isUpgradeState() ? R.string.antitheft_update_notification_description
                : R.string.antitheft_promo_notification_description);
    }

    @Override
    public CharSequence getSummary() {
        boolean isUpgradeState = isUpgradeState();
        int headerRes = R.string.antitheft_update_notification_header;
        if (!isUpgradeState) {
            headerRes = R.string.antitheft_promo_notification_header;
        }
        return ResourceUtils.getString(headerRes);
    }

    public final boolean isUpgradeState() {
        // Boolean.TRUE.equals makes a missing or null parameter count as the promo variant.
        return Boolean.TRUE.equals(getParams().getBoolean("INTRODUCTION_UPGRADE_STATE"));
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        return Collections.singletonList(new NotificationActionEntry(NotificationActionID.CLICK, isUpgradeState() ? R.string.common_update : R.string.common_try_now));
    }

    @Override
    public BaseScopedTask getActionFor(NotificationActionID notificationActionID) {
        switch (notificationActionID) {
            case CLOSE:
                return new AntitheftPromoDismissTask();
            case CLICK:
                return new AntitheftPromoOpenTask();
            default:
                // Action ids other than CLOSE and CLICK get no task.
                return null;
        }
    }
}

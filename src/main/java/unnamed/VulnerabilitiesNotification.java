/*
 * Vulnerabilities-found notification that uses the header string for both ticker and title and the
 * detail string as content. It reports itself as not cancellable.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class VulnerabilitiesNotification extends NotificationTemplate {
    @Override
    public CharSequence getTicker() {
        return ResourceUtils.getString(R.string.vulnerabilities_found_notification_header);
    }

    @Override
    public CharSequence getContentText() {
        return ResourceUtils.getString(R.string.vulnerabilities_found_notification_detail);
    }

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(R.string.vulnerabilities_found_notification_header);
    }

    @Override
    public boolean isCancellable() {
        return false;
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID id) {
        // Only CLICK gets an action, and running that action dispatches PromoCommands.pinTarget on
        // the event bus. Any other id gets null.
        if (NotificationActionID.CLICK == id) {
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    EventBus.dispatch(PromoCommands.pinTarget);
                }
            };
        }
        return null;
    }
}

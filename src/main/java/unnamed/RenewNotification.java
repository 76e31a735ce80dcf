/*
 * Notification about expired premium whose title and summary come from PremiumExpiredInfo, and
 * whose single ACCEPT action, labelled renew, opens the main screen.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public class RenewNotification extends NotificationDetails {
    @Override
    public List<NotificationActionEntry> getActions() {
        List<NotificationActionEntry> actions = new ArrayList<>();

        actions.add(new NotificationActionEntry(NotificationActionID.ACCEPT, R.string.renew));
        return actions;
    }

    @Override
    public CharSequence getTitle() {
        // Fetches PremiumExpiredInfo through ActionFactory2 on every call rather than caching it.
        return ResourceUtils.resolveText(getExpiredInfo().getTitle());
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.resolveText(getExpiredInfo().getSummary());
    }

    @Override
    public BaseScopedTask getActionFor(NotificationActionID type) {
        // Any action other than ACCEPT yields null.
        if (type == NotificationActionID.ACCEPT) {
            return ActionFactory2.createShowMainAction();
        }
        return null;
    }

    public final PremiumExpiredInfo getExpiredInfo() {
        return ActionFactory2.getService();
    }
}

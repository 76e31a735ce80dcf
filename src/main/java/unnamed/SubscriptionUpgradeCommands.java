/*
 * Command handler whose @Handler methods are bound to keys from other classes. One method opens
 * PremiumUpgradeFragment with a destination argument, and the other shows or cancels a
 * user-closable informational notification.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.framework.commands.Handler;
import com.quanorix.notifications.library.enums.NotificationSeverity;

public class SubscriptionUpgradeCommands extends BaseCommandHandler {

    /**
     * Built once per handler instance, so each setNotificationVisible call shows or cancels this
     * same notification.
     */
    public NotificationBuilder subscriptionNotification = new NotificationBuilder("EIS_UPGRADE_SUBSCRIPTION")
            .setClosableByUser(true).setSuppressOnClick(true).setActionType(NotificationSeverity.INFORMATION);

    @Handler(declaredIn = ConfigKeys.class, key = "${327}")
    public void openSpecialOffer() {
        Bundle args = new Bundle();
        args.putString("PURCHASE_DESTINATION", "Special offer");
        PageNavigator.openPageWithArgs(PremiumUpgradeFragment.class, args);
    }

    @Handler(declaredIn = UpgradeSubscriptionEvent.class, key = "${331}")
    public void setNotificationVisible(boolean isVisible) {
        subscriptionNotification.showOrCancel(isVisible);
    }
}

/*
 * Drives a referral-code notification and a monthly reminder notification from event handlers. Two
 * paths try to show the notification: a ten-day check on one command event, and a check scheduled
 * five minutes after another event. Both go through canShowNotification, which requires the
 * privacy setting, that the notification is not marked shown, and a plan condition.
 * suppressNotification creates the notification and marks it shown in the cache store, so later
 * checks fail.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;
import com.quanorix.notifications.library.enums.NotificationSeverity;

import java.util.concurrent.TimeUnit;

public class ReferralCodeNotifier extends BaseCommandHandler {
    public NotificationBuilder notification;
    public MonthNotificationCommand reminder;

    public ReferralCodeNotifier() {

        NotificationBuilder builder =
            new NotificationBuilder("REFERRAL_CODE_NOTIFICATION");

        // The notification is informational, closable by the user and suppressed on click; the
        // reminder below gets the same three settings.
        notification = builder.setActionType(NotificationSeverity.INFORMATION)
            .setSuppressOnClick(true)
            .setClosableByUser(true);

        reminder = (MonthNotificationCommand) new MonthNotificationCommand()
            .setClosableByUser(true)
            .setSuppressOnClick(true)
            .setActionType(NotificationSeverity.INFORMATION);
    }

    private void showIfAllowed() {
        // Passing false tests that the user is not subscribed without premium, instead of the
        // free-plan test used by handleCommand3.
        if (canShowNotification(false)) {
            suppressNotification();
        }
    }

    @Handler(declaredIn = ConfigKeys.class, key = "${323}")
    private void onActionSelected(int monthId) {
        // The reminder is dismissed before navigating, and the month id goes into the promo page's
        // arguments.
        reminder.dismiss();
        PageNavigator.openPageWithArgs(PromoCodeAppliedFragment.class,
            PromoCodeAppliedFragment.newInstance(monthId));
    }

    @Handler(declaredIn = ConfigKeys.class , key = "${322}")
    private void onNotificationCancelled() {
        // The notification is destroyed before the wizard page opens.
        notification.destroy();
        PageNavigator.openPage(PromoCodeWizard.class);
    }

    @Handler(declaredIn = AppEvents.class, key = "${728}")
    public void onStatusChanged(int monthCount) {
        // The month count is set before show so the reminder displays the current value.
        reminder.setMonthCount(monthCount);
        reminder.show();
    }

    @Handler(declaredIn = AppEvents.class, key = "${729}")
    public void suppressNotification() {
        // The shown flag is stored right after creating the notification; canShowNotification
        // reads it, so later checks through it return false.
        notification.create();
        getComponent(CacheStore.class).setItem(SettingKeys2.PROMO_NOTIFICATION_SHOWN, Boolean.TRUE);
    }

    /**
     * Calls {@link #suppressNotification()} once ten days have passed since the license timestamp,
     * or since the install date when there is none.
     */
    @Override
    @Handler(declaredIn = EventType.class, key = "${1486}")
    public void handleCommand3() {
        // Example: with a license timestamp T, the notification appears only when now exceeds T +
        // 864,000,000 ms (ten days). Exactly ten days is not enough because the comparison is
        // strict.
        if (canShowNotification(true)) {
            // Without a license timestamp, the cached install date is the start of the ten days
            // instead.
            if (getLicenseInfo().getLicenseRepository().hasLicenseTimestamp()) {
                /* 10 days after the license timestamp */
                if (getLicenseInfo().getLicenseRepository().getLicenseTimestamp() + TimeUnit.DAYS.toMillis(10) < getComponent(LegacyTimestampProvider.class).getTimestamp()) {
                    suppressNotification();
                }
            } else {
                /* 10 days after the install date */
                if (getComponent(CacheStore.class).getItem(SettingKeys2.INSTALL_DATE) +
                    TimeUnit.DAYS.toMillis(10) < getComponent(LegacyTimestampProvider.class).getTimestamp()) {
                    suppressNotification();
                }
            }
        }
    }

    public final LicenseInfo4 getLicenseInfo() {
        return getComponent(LicenseInfo4.class);
    }

    /**
     * Schedules a delayed check of whether the notification may be shown.
     */
    @Handler(declaredIn = AppEvents.class, key = "${730}")
    public void scheduleCheck() {
        // Runs showIfAllowed after 300,000 ms (five minutes) with 0 as the third argument, tagged
        // for this class with "SHNOT".
        getModuleComponent(ExternalModule.class).scheduleAction(
            () -> showIfAllowed(),
            5 * 60 * 1000L,
            0,
            ErrorMessages.tagFor(ReferralCodeNotifier.class, "SHNOT"));
    }

    /**
     * Checks whether all conditions for showing the notification are met and logs them.
     *
     * @param checkIfFreeGccPlan {@code true} to check the free plan,
     * {@code false} to check that the user is not subscribed without premium.
     */
    public final boolean canShowNotification(boolean checkIfFreeGccPlan) {
        // Only Boolean.TRUE counts; a null or false setting value means not accepted.
        boolean privacyPolicyAccepted =
            Boolean.TRUE.equals(getSettings().getSetting(BaseSettings.VoidToBooleanE).getValue());
        // The cached flag is unboxed by the negation, so a null stored value would throw
        // NullPointerException.
        boolean referralNotificationNotShown =
            !getComponent(CacheStore.class).getItem(SettingKeys2.PROMO_NOTIFICATION_SHOWN);

        boolean userNotUsingPremium =
            checkIfFreeGccPlan ? getLicenseInfo().isFreePlan() : !getLicenseInfo().isSubscribedWithoutPremium();

        // All three flags are sent under "PN" on every call before the result is returned, so a
        // failed check is still recorded.
        getComponent(CommandDispatcher.class).send(ApplicationLogTable.class,
            "PN",
            privacyPolicyAccepted,
            referralNotificationNotShown,
            userNotUsingPremium);

        // All three conditions must hold; any one false blocks the notification.
        return privacyPolicyAccepted && referralNotificationNotShown && userNotUsingPremium;
    }
}

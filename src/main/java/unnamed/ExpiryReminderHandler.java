/*
 * Drives two license notifications: a premium-expired reminder, and a polling notification that is
 * created, refreshed or cancelled. On registration, checkExpiry restores a stored REMINDER_TIME.
 * It shows the reminder at once if that time has passed and schedules it otherwise, then runs the
 * poll check when polling is available. A purchase stores a reminder time five days ahead and
 * schedules it. Activating a subscription marks the notification dismissed and cancels polling.
 * REMINDER_TIME and NOTIFICATION_DISMISSED in SettingsStore2 are the state these handlers share.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class ExpiryReminderHandler extends BaseTask {
    public LicenseExpiringNotification pollScheduler = new LicenseExpiringNotification();
    public PremiumExpiredNotification reminderController = new PremiumExpiredNotification();

    /**
     * Runs when a scheduled reminder fires: shows the reminder and clears the stored
     * REMINDER_TIME.
     */
    private void resetExpiryState() {
        updateReminderState(true);
        SettingsStore2.remove(LicenseSettingKeys.REMINDER_TIME);
    }

    @Handler(declaredIn = UiEvents.class, key = "${794}")
    public void onSubscriptionActivated() {

        SettingsStore2.set(SettingKeys2.NOTIFICATION_DISMISSED, Boolean.TRUE);
        updatePollState(false);
    }

    public final void scheduleReminder(long until) {
        // Example: a time five days ahead gives 432000000, which is under the limit, so it is
        // scheduled; a time eight days ahead is not scheduled here.
        long dateDif = until - DateUtils2.getCurrentTimeMillis();
        // only schedule when the reminder is due within seven days
        if (dateDif < 604800000L) {
            ClockUtils.getService(ExternalModule.class).scheduleAction(() -> resetExpiryState(), dateDif, 0, ErrorMessages.tagFor(ExpiryReminderHandler.class, "SHO"));
        }
    }

    @Handler(declaredIn = EventType.class, key = "${1462}")
    public void onPeriodicCheck() {
        // The poll notification is wanted only when LicenseInfo3 says to poll and the user has not
        // dismissed the notification.
        boolean shouldCheck = LicenseInfo3.shouldPoll() && !SettingsStore2.get(SettingKeys2.NOTIFICATION_DISMISSED).booleanValue();
        updatePollState(shouldCheck);
    }

    @Handler(declaredIn = FeatureKeys.class, key = "${707}")
    public void onPurchaseStateChanged(Boolean isPurchased) {
        updateReminderState(isPurchased);
        if (isPurchased) {
            // remind five days from now
            long until = DateUtils2.getCurrentTimeMillis() + 432000000L;
            SettingsStore2.set(LicenseSettingKeys.REMINDER_TIME, until);
            scheduleReminder(until);
        }
    }

    public final void updateReminderState(boolean isPremium) {
        // When isPremium is true, the reminder is shown only if LicenseInfo3 allows reminders;
        // when isPremium is false, it is always cancelled.
        if ((LicenseInfo3.isReminderAllowed() && isPremium) || !isPremium) {
            if (isPremium) {
                reminderController.show();
            } else {
                reminderController.cancel();
            }
        }
    }

    public final void updatePollState(boolean shouldCheck) {
        if (shouldCheck) {
            if (pollScheduler.isShown()) {
                pollScheduler.refresh();
            } else {
                pollScheduler.create();
            }
        } else {
            pollScheduler.cancel();
        }
    }

    @Override
    public void registerListeners() {
        checkExpiry();
    }

    @Override
    @Handler(declaredIn = EventType.class, key = "${1486}")
    public void stopPolling() {
        // Refreshes the poll notification only if it is already shown; otherwise does nothing.
        if (pollScheduler.isShown()) {
            pollScheduler.refresh();
        }
    }

    public final void checkExpiry() {
        long expiryTime = SettingsStore2.get(LicenseSettingKeys.REMINDER_TIME).longValue();
        if (LicenseInfo3.isReminderAllowed() && expiryTime > 0) {
            if (expiryTime < DateUtils2.getCurrentTimeMillis()) {
                updateReminderState(true);
                SettingsStore2.remove(LicenseSettingKeys.REMINDER_TIME);
            } else {
                scheduleReminder(expiryTime);
            }
        }
        if (LicenseInfo3.isPollAvailable()) {
            onPeriodicCheck();
        }
    }
}

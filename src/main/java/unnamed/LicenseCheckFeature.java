/*
 * Keeps the licence in sync by deciding when to start licence activations. App init, periodic
 * refresh, licence changes, module-update completion and licensing push messages all lead to
 * scheduleResync, either directly or through the hourly-throttled resyncWithCooldown. The
 * bookkeeping is kept in CacheStore under two keys, the last resync time and a scheduled flag;
 * resyncWithCooldown uses them to allow at most one immediate resync per hour and one pending
 * hourly follow-up. Each scheduled task ends in sendCheck, which picks upgrade, automatic or
 * refresh activation from the LicenseInfo4 state.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

import java.util.TimeZone;

public class LicenseCheckFeature extends BooleanCommandHandler {

    /**
     * Body of the task queued by scheduleResync; it builds a background-activation request with
     * null data and the given reason.
     */
    private void scheduleBackgroundActivation(String reason, boolean notifyService, boolean checkPermissions) {
        sendCheck(new ActivationRequest2(ActivationRequest2.ActivationType.BACKGROUND_ACTIVATION,
                null, reason), notifyService, checkPermissions);
    }

    /**
     * Body of the one-hour task from scheduleHourlyResync. The flag is cleared first so that
     * resyncWithCooldown can queue the next hourly task, which keeps the chain going only while
     * the licence stays expired or trial.
     */
    private void scheduleHourlyCheck(String reason, boolean notifyService) {
        getSettings().setItem(SettingKeys2.IS_LICENSE_RESYNC_SCHEDULED, false);
        if (isVirtualOrUnverified()) {
            resyncWithCooldown(reason + " scheduled after hour", notifyService);
        }
    }

    public final LicenseInfo4 getLicenseInfo() {
        return findComponent(LicenseInfo4.class);
    }

    public final CacheStore getSettings() {
        return findComponent(CacheStore.class);
    }

    @Handler(declaredIn = SecuritySettings.class, key = "MODULES_UPDATE_FINISHED")
    public void onModulesUpdateFinished(DurationSetting setting) {
        // The status is reported before the resync, so its last-resync and scheduled values show
        // the state before resyncWithCooldown changes them.
        if (isFeatureActive() && setting.isActive()) {
            reportLicenseStatus();
            resyncWithCooldown("Triggered by modules update invalid credentials", true);
        }
    }

    @Handler(declaredIn = EventType.class, key = "${1462}")
    public void onLicenseChanged() {
        if (isFeatureActive()) {
            // A paid, unexpired licence clears the cooldown, so the next resyncWithCooldown call
            // passes the time check at once.
            if (!getLicenseInfo().isTrialLicense() && !getLicenseInfo().isLicenseExpired()) {
                resetResyncTimes();
            }

            // Resyncs when the licence is not renewable, is a trial or is in its grace period; the
            // message records those three flags in that order.
            if (!getLicenseInfo().isLicenseRenewable() || getLicenseInfo().isTrialLicense() || getLicenseInfo().isLicenseGracePeriod()) {
                resyncWithCooldown(String.format("Triggered by license changed active: %b, unverified %b, expired: %b",
                        getLicenseInfo().isLicenseRenewable(),
                        getLicenseInfo().isTrialLicense(),
                        getLicenseInfo().isLicenseGracePeriod()), true);
            }
        }
    }

    @Handler(declaredIn = EventType.class, key = "${1467}")
    public void onCheckRequested(ActivationRequest2 activationData) {
        // External check requests never notify the service, but they can take the permission
        // branch in sendCheck.
        sendCheck(activationData, false, true);
    }

    public final void sendCheck(ActivationRequest2 checkData, boolean notifyService, boolean checkPermissions) {
        // Branch order matters. An expired renewable licence always upgrades, even when permission
        // checks are requested. The automatic branch needs premium inactive, checkPermissions set
        // and the feature unavailable. Anything else refreshes.
        if (getLicenseInfo().isLicenseExpired() && getLicenseInfo().isLicenseRenewable()) {
            getActivationModule().startActivation(ActivationType3.licenseUpgradeActivation,
                    PropertyKeys.ACTION_UPGRADE, checkData);
        } else if (!getLicenseInfo().isPremiumActive()  && checkPermissions && !getLicenseInfo().isFeatureAvailable()) {
            getActivationModule().startActivation(ActivationType3.automaticActivation,
                    PropertyKeys.ACTION_AUTOMATIC, checkData);
        } else {
            // Only the refresh path rebuilds the request so that it carries notifyService; the
            // other two paths pass checkData unchanged.
            ActivationRequest2 data = new ActivationRequest2(checkData.getType(), notifyService, checkData.getData());
            getActivationModule().startActivation(ActivationType3.licenseRefreshModule,
                    PropertyKeys.ACTION_REFRESH, data);
        }
    }

    public final boolean isVirtualOrUnverified() {
        // True for an expired or trial licence; these states keep the hourly resync chain running.
        return getLicenseInfo().isLicenseExpired() || getLicenseInfo().isTrialLicense();
    }

    @Handler(declaredIn = SecuritySettings.class, key = "PUSH_MESSAGE_RECEIVED")
    public void onPushMessage(String data) {
        if (isFeatureActive() && !StringUtils.isBlank(data)) {
            PushMessage.Data pushData = PushMessage.parse(data);
            // Only licensing-category pushes trigger a resync, which goes straight to
            // scheduleResync and bypasses the hourly cooldown.
            if (PushCategory.LICENSING.equals(pushData.getCategory())) {
                scheduleResync(true, "Triggered by push message", true);
            }
        }
    }

    public final void resetResyncTimes() {
        // A last-resync time of zero makes the next cooldown check pass, and clearing the flag
        // allows a new hourly task.
        getSettings().setItem(SettingKeys2.LICENSE_LAST_RESYNC_TIME, 0L);
        getSettings().setItem(SettingKeys2.IS_LICENSE_RESYNC_SCHEDULED, false);
    }

    public void scheduleResync(boolean notifyService, String reason, boolean checkPermissions) {
        // Queues background activation through ExternalModule without touching the cooldown
        // bookkeeping; the task tag is built from this class and a fixed suffix.
        getModule(ExternalModule.class).scheduleAction(
                () -> scheduleBackgroundActivation(reason, notifyService, checkPermissions), 0,
                34, ErrorMessages.tagFor(LicenseCheckFeature.class, "RESASAP"));
    }

    /**
     * One hour in milliseconds: 1000 * 60 * 60 = 3,600,000. It serves both as the cooldown and as
     * the delay of the hourly task.
     */
    private static final int RESYNC_LICENSE_TIMEOUT = 1000 * 60 * 60;

    // Resyncs at most once per hour; a stored time in the future resets the bookkeeping.
    public final void resyncWithCooldown(final String reason, final boolean notifyService) {
        long currentTime = DateUtils2.getCurrentTimeMillis();
        long lastResyncTime = getSettings().getItem(SettingKeys2.LICENSE_LAST_RESYNC_TIME);
        // A stored time ahead of the clock would block resyncs until the clock caught up, so it is
        // treated as never synced.
        if (lastResyncTime > currentTime) {
            lastResyncTime = 0;
            resetResyncTimes();
        }

        // With the last resync stored at t and now at t + 3,600,001 ms, the difference exceeds the
        // timeout, so a resync is queued and now is stored; at exactly t + 3,600,000 nothing is
        // queued.
        if (currentTime - lastResyncTime > RESYNC_LICENSE_TIMEOUT) {
            scheduleResync(true, reason, notifyService);
            getSettings().setItem(SettingKeys2.LICENSE_LAST_RESYNC_TIME, currentTime);
        }

        // Runs whether or not the cooldown allowed a resync, so a follow-up hourly check is queued
        // unless one is already flagged.
        scheduleHourlyResync(reason, notifyService);
    }

    public final void scheduleHourlyResync(String reason, boolean notifyService) {
        // The persisted flag prevents duplicate hourly tasks. It is set before queuing and cleared
        // in this class by the task itself, by resetResyncTimes and by onAppInit.
        if (!getSettings().getItem(SettingKeys2.IS_LICENSE_RESYNC_SCHEDULED)) {
            getSettings().setItem(SettingKeys2.IS_LICENSE_RESYNC_SCHEDULED, true);
            getModule(ExternalModule.class).scheduleAction(
                    () -> scheduleHourlyCheck(reason, notifyService), RESYNC_LICENSE_TIMEOUT, 0,
                    ErrorMessages.tagFor(LicenseCheckFeature.class, "RESHOUR"));
        }
    }

    public final void reportLicenseStatus() {
        // Classifies the time since expiry. A negative value (not yet expired) gives "active",
        // under 86,400,000 ms (one day) gives "expired<day", and anything else gives
        // "expired>day". For example, expiry two hours ago is 7,200,000 ms, which gives
        // "expired<day".
        final long licenseExpirationTime = getLicenseInfo().getLicense().getExpirationTime();
        final long expiredInMillis = DateUtils2.getCurrentTimeMillis() - licenseExpirationTime;
        String licenseStatus;
        if (expiredInMillis < 0 || expiredInMillis >= 86400000L) {
            licenseStatus = expiredInMillis < 86400000L ? "active" : "expired>day";
        } else {
            licenseStatus = "expired<day";
        }
        // Sends the status, the public id, the last resync time formatted in UTC and the scheduled
        // flag as one invalid-credentials analytics action.
        getModuleRegistry().resolve(ComponentDispatcher.class).dispatchAction(EventKeys2.invalidCredentialsCount,
                new KeyValue("licenseStatus", licenseStatus),
                new KeyValue("publicId", getLicenseInfo().getLicense().getPublicId()),
                new KeyValue("lastResyncTime",
                        DateUtils2.formatDateTimeInZone(getSettings().getItem(SettingKeys2.LICENSE_LAST_RESYNC_TIME), TimeZone.getTimeZone("UTC"))),
                new KeyValue("isResyncScheduled", getSettings().getItem(SettingKeys2.IS_LICENSE_RESYNC_SCHEDULED)));
    }

    @Override
    public void onAppInit() {
        // Clearing a flag left over from an earlier run lets resyncWithCooldown queue a new hourly
        // task; a stale true would suppress it.
        if (isFeatureActive() && isVirtualOrUnverified()) {
            getSettings().setItem(SettingKeys2.IS_LICENSE_RESYNC_SCHEDULED, false);
            resyncWithCooldown("Trigger by virtual or unverified license during app init", true);
        }
    }

    @Override
    public void onPeriodicRefresh() {
        if (isFeatureActive()) {
            if (isVirtualOrUnverified()) {
                resyncWithCooldown("Trigger by virtual or unverified license during periodic refresh", true);
            } else {
                // A paid licence refreshes without any cooldown. The service is notified only
                // while the licence is not migrated, and the permission branch is never taken.
                final boolean notifyService = !getSettings().getItem(SettingKeys2.LICENSE_MIGRATED);
                scheduleResync(notifyService, "Triggered by periodic refresh", false);
            }
        }
    }

}

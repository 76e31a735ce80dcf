/*
 * Works out whether call screening is unavailable, inactive, active or active with issues, and
 * publishes that state to observers. computeStatus clears the shared reasons set and then checks
 * applicability, the antispam toggle and premium status in that order. Only when all three pass
 * does checkPermissions run and add PermissionError entries. getStatusObservable builds a
 * BehaviorSubject once and subscribes it to license, permission, notification-access and SMS tool
 * activation streams, and each event leads to refreshStatus. refreshStatus does nothing until
 * getStatusObservable has been called at least once.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.androidapi.SimInfoProvider;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

@Singleton
public class CallScreeningStatusProvider implements
        StatusProvider,
        HiltScreenComponent,
        ScreenProvider {
    @Nonnull
    public final AppSettings2 settings;
    @Nonnull
    public final SettingsRepository preferences;
    @Nonnull
    public final LicenseManager systemEvents;
    @Nonnull
    public final SimInfoProvider androidApi;
    @Nonnull
    public final PermissionCache permissionCache;
    @Nonnull
    public final NotificationAccessState roleChecker;
    @Nonnull
    public final RoleSelectionScreen smsRoleChecker;
    /**
     * Filled only by checkPermissions and emptied at the start of every computeStatus, so it
     * always describes the most recent computation.
     */
    @Nonnull
    public final Set<PermissionError> reasons = new HashSet<>();

    /**
     * Stays null until the first getStatusObservable call, and refreshStatus relies on that null
     * to skip work.
     */
    public BehaviorSubject<AvailabilityState> statusSubject;

    @Inject
    public CallScreeningStatusProvider(@NonNull AppSettings2 settings,
                                       @NonNull SettingsRepository preferences,
                                       @NonNull LicenseManager systemEvents,
                                       @NonNull SimInfoProvider androidApi,
                                       @NonNull PermissionCache permissionCache,
                                       @NonNull NotificationAccessState roleChecker,
                                       @NonNull RoleSelectionScreen smsRoleChecker) {
        this.settings = settings;
        this.preferences = preferences;
        this.systemEvents = systemEvents;
        this.androidApi = androidApi;
        this.permissionCache = permissionCache;
        this.roleChecker = roleChecker;
        this.smsRoleChecker = smsRoleChecker;
    }

    @Nonnull
    public Set<PermissionError> getIssues() {
        // Recomputes first so the set matches the current state. The same instance is cleared
        // again by the next computation.
        computeStatus();
        return reasons;
    }

    /**
     * If any of the three base runtime permissions is missing, this returns false with
     * MISSING_RUNTIME. If a ready SMS tool or the call screening role is present, it returns true
     * with no further checks. Otherwise opt-in decides which extra check applies.
     */
    public final boolean checkPermissions() {
        boolean permissionsActivated = true;
        if (!permissionCache.checkPermission(Manifest.permission.CALL_PHONE)
                || !permissionCache.checkPermission(Manifest.permission.READ_PHONE_STATE)
                || !permissionCache.checkPermission(Manifest.permission.READ_CONTACTS)) {
            reasons.add(PermissionError.MISSING_RUNTIME);
            permissionsActivated = false;
        } else if (!isSmsToolAvailable() && !smsRoleChecker.isRoleHeld2(
                "android.app.role.CALL_SCREENING")) {
            // With opt-in on, the result is simply whether notification access is granted, and the
            // call-log permissions are not consulted.
            if (settings.get(AppSettings2.optInEnabled)) {
                permissionsActivated = roleChecker.isGranted();
                if (!permissionsActivated) {
                    reasons.add(PermissionError.MISSING_NOTIFICATION_ACCESS);
                }
            } else {
                // Any one of the three missing permissions makes the result false.
                if (!permissionCache.checkPermission(Manifest.permission.READ_CALL_LOG)
                        || !permissionCache.checkPermission(Manifest.permission.WRITE_CALL_LOG)
                        || !permissionCache.checkPermission(
                        Manifest.permission.PROCESS_OUTGOING_CALLS)) {
                    permissionsActivated = false;
                }

                if (!permissionsActivated) {
                    reasons.add(PermissionError.MISSING_RUNTIME);
                }
            }
        }

        return permissionsActivated;
    }

    /**
     * All three conditions must hold. For example, with opt-in on, API 21 yields false, while with
     * opt-in off the SDK level is ignored.
     */
    public final boolean isApplicable() {
        return settings.get(AntitheftSettings.callLogEnabled)
                && androidApi.isTelephonySupported() &&
                (!settings.get(AppSettings2.optInEnabled)
                        || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @Override
    public <T extends ObjectResolver> io.reactivex.rxjava3.core.Single<T> provideScreen(Class<T> screenClass) {
        return RxFlowHelper.createSingle(this, screenClass);
    }

    @NonNull
    public AvailabilityState getScreeningState() {
        return computeStatus();
    }

    @NonNull
    @Override
    public AvailabilityState computeStatus() {
        // Cleared before any branch so early returns leave no stale reasons behind.
        reasons.clear();
        if (isApplicable()) {
            if (preferences.getValue3(AntispamSettings.antispamActive)) {
                if (systemEvents.isPremium()) {
                    return checkPermissions() ? AvailabilityState.ACTIVE : AvailabilityState.ACTIVE_WITH_ISSUE;
                } else {
                    return AvailabilityState.NOT_ACTIVE;
                }
            } else {
                return AvailabilityState.NOT_ACTIVE;
            }

        } else {
            return AvailabilityState.NOT_AVAILABLE;
        }
    }

    /**
     * Blocks the calling thread for up to 100 ms waiting for the SmsToolSource. A timeout or error
     * is logged and counts as not available.
     */
    public final boolean isSmsToolAvailable() {
        SmsToolSource smsToolApi = null;
        try {
            smsToolApi = (SmsToolSource) provideScreen(SmsToolSource.class)
                    .timeout(100L, TimeUnit.MILLISECONDS)
                    .blockingGet();
        } catch (Throwable throwable) {
            ActivityLogger.getInstance().forClass(CallScreeningStatusProvider.class)
                    .withThrowable(throwable)
                    .log("Unable to get ISmsToolStateApi. Recovery Mode?");
        }
        // The tool counts only when it is both ready and has activation enabled. A null source
        // from a failed lookup yields false.
        return smsToolApi != null && smsToolApi.isSmsToolReady() && smsToolApi.isActivationEnabled();
    }

    @Override
    public Observable<AvailabilityState> getStatusObservable() {
        // Wiring happens once, and later calls return the same subject without adding
        // subscriptions.
        if (statusSubject == null) {
            // Seeded with the current state so a new subscriber receives a value at once.
            statusSubject = BehaviorSubject.createDefault(computeStatus());
            systemEvents.observeState()
                    .subscribe(ys -> onSettingChanged(ys));
            permissionCache.observePermission(Manifest.permission.CALL_PHONE)
                    .subscribe(b -> onCallPhoneChanged(b));
            permissionCache.observePermission(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(b -> onPhoneStateChanged(b));
            permissionCache.observePermission(Manifest.permission.READ_CONTACTS)
                    .subscribe(b -> onContactsChanged(b));
            permissionCache.observePermission(Manifest.permission.READ_CALL_LOG)
                    .subscribe(b -> onCallLogChanged(b));
            permissionCache.observePermission(Manifest.permission.WRITE_CALL_LOG)
                    .subscribe(b -> onWriteCallLogChanged(b));
            permissionCache.observePermission(Manifest.permission.PROCESS_OUTGOING_CALLS)
                    .subscribe(b -> onOutgoingCallsChanged(b));
            roleChecker.observeGranted()
                    .subscribe(b -> onRoleChanged(b));
            // This non-blocking lookup subscribes to activation changes once the source arrives,
            // in addition to the blocking check in isSmsToolAvailable.
            provideScreen(SmsToolSource.class)
                    .subscribe(api -> onSmsToolReady((SmsToolSource) api));
        }
        return statusSubject;
    }

    public void setProtectionEnabled(boolean inAppEnabled) {
        // The value is stored before refreshing so the recomputation sees the new toggle.
        preferences.setValue(AntispamSettings.antispamActive, inAppEnabled);
        refreshStatus();
    }

    /**
     * Event values in these handlers are ignored, and each change triggers a full recomputation.
     */
    private void onCallPhoneChanged(Boolean event) throws Throwable {
        refreshStatus();
    }

    private void onPhoneStateChanged(Boolean event) throws Throwable {
        refreshStatus();
    }

    private void onContactsChanged(Boolean event) throws Throwable {
        refreshStatus();
    }

    private void onCallLogChanged(Boolean event) throws Throwable {
        refreshStatus();
    }

    private void onWriteCallLogChanged(Boolean event) throws Throwable {
        refreshStatus();
    }

    private void onOutgoingCallsChanged(Boolean event) throws Throwable {
        refreshStatus();
    }

    private void onRoleChanged(Boolean event) throws Throwable {
        refreshStatus();
    }

    private void onSettingChanged(LicensePlan systemEvent) throws Throwable {
        refreshStatus();
    }

    private void onSmsToolReady(SmsToolSource smsToolStateApi) throws Throwable {
        // Each activation change of the SMS tool also leads to a recomputation.
        smsToolStateApi.observeActivation()
                .subscribe(b -> onSmsToolStateChanged(b));
    }

    private void onSmsToolStateChanged(Boolean event) throws Throwable {
        refreshStatus();
    }

    public final void refreshStatus() {
        if (statusSubject != null) {
            AvailabilityState newStatus = computeStatus();
            // Emits only when the state differs from the current value, so observers see no
            // repeats.
            if (!newStatus.equals(statusSubject.getValue())) {
                statusSubject.onNext(newStatus);
            }
        }
    }
}

/*
 * Computes one availability state for a protection feature from a feature flag, a stored setting,
 * license premium status and two device permissions, and publishes it through a lazily created
 * BehaviorSubject. getStatusObservable creates the subject on its first call and subscribes to the
 * license, usage-access and overlay-permission streams, each of which triggers refreshStatus.
 * refreshStatus recomputes and emits only when the state differs, and does nothing before the
 * subject exists. computeStatus also rebuilds the shared issues list on every call.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SecurityStatusRepository implements StatusProvider, HiltScreenComponent {

    @Nullable
    public BehaviorSubject<AvailabilityState> statusSubject;
    @NonNull
    public final AppSettings2 featureFlags;
    @NonNull
    public final SettingsRepository preferences;
    @NonNull
    public final LicenseManager protectionService;
    @NonNull
    public final UsageStatsAccessChecker deviceStatus;
    @NonNull
    public final OverlayPermissionChecker networkStatus;
    /**
     * Cleared and refilled by each computeStatus call, including calls from getSecurityState, so
     * it reflects only the latest computation.
     */
    @Nonnull
    public List<StatusIssue> issues = new ArrayList<>();

    @Inject
    public SecurityStatusRepository(@NonNull AppSettings2 featureFlags,
                             @NonNull LicenseManager protectionService,
                             @NonNull SettingsRepository preferences,
                             @NonNull UsageStatsAccessChecker deviceStatus,
                             @NonNull OverlayPermissionChecker networkStatus) {
        this.featureFlags = featureFlags;
        this.protectionService = protectionService;
        this.preferences = preferences;
        this.networkStatus = networkStatus;
        this.deviceStatus = deviceStatus;
    }

    private void onProtectionChanged(LicensePlan lp) throws Throwable {
        refreshStatus();
    }

    private void onSecurityChanged(Boolean hasUsage) throws Throwable {
        refreshStatus();
    }

    private void onNetworkChanged(Boolean connected) throws Throwable {
        refreshStatus();
    }

    public AvailabilityState getSecurityState() {
        return computeStatus();
    }

    @Override
    public AvailabilityState computeStatus() {
        issues.clear();
        // Flag off gives NOT_AVAILABLE; flag on with the setting off or no premium gives
        // NOT_ACTIVE; premium gives ACTIVE, lowered to ACTIVE_WITH_ISSUE when either checked
        // permission is missing, and both issues are recorded if both are missing.
        AvailabilityState state = AvailabilityState.NOT_AVAILABLE;
        if (featureFlags.get(AntitheftSettings.smsCommandsEnabled).booleanValue()) {
            state = AvailabilityState.NOT_ACTIVE;
            if (preferences.getValue3(BankingProtectionSettings.bankingProtectionEnabled).booleanValue()) {
                state = AvailabilityState.NOT_ACTIVE;
                if (protectionService.isPremium()) {
                    state = AvailabilityState.ACTIVE;
                    // Usage access counts as an issue only when the API is supported, and overlay
                    // permission only when its intent resolves.
                    if (deviceStatus.isApiSupported() && !deviceStatus.hasUsageAccess()) {
                        issues.add(StatusIssue.MISSING_USAGE_ACCESS);
                        state = AvailabilityState.ACTIVE_WITH_ISSUE;
                    }
                    if (networkStatus.canResolveOverlayIntent() && !networkStatus.hasOverlayPermission()) {
                        issues.add(StatusIssue.MISSING_OVERLAY_PERMISSION);
                        state = AvailabilityState.ACTIVE_WITH_ISSUE;
                    }
                }
            }
        }
        return state;
    }

    @Override
    @NonNull
    public Observable<AvailabilityState> getStatusObservable() {
        if (statusSubject == null) {
            // Seeded with the current state so every subscriber receives a value at once, before
            // any source stream emits.
            statusSubject = BehaviorSubject.createDefault(computeStatus());
            Observable<LicensePlan> o1 = protectionService.observeState();
            o1.subscribe(this::onProtectionChanged);
            deviceStatus.observeAccess().subscribe(this::onSecurityChanged);
            networkStatus.observePermission().subscribe(this::onNetworkChanged);
        }
        return statusSubject;
    }

    public void setProtectionEnabled(boolean enabled) {
        // The setting is written first so that the recompute sees it; nothing is emitted if no
        // observer has created the subject yet.
        preferences.setValue(BankingProtectionSettings.bankingProtectionEnabled, enabled);
        refreshStatus();
    }

    public final void refreshStatus() {
        if (statusSubject != null) {
            AvailabilityState newState = computeStatus();
            // Comparing with the current value suppresses duplicates, e.g. an ACTIVE state
            // recomputed as ACTIVE after a license event emits nothing.
            if (!newState.equals(statusSubject.getValue())) {
                statusSubject.onNext(newState);
            }
        }
    }
}

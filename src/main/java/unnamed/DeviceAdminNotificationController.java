/*
 * Keeps three notifications in step with the app's state: device admin permission, optimization,
 * and antitheft setup or upgrade. Framework events, activation and the protection LiveData
 * observer all lead to refreshDeviceAdminNotification, refreshUpgradeNotification, or a delayed
 * call to updateOptimizationNotification. onActivate applies the current protection state and then
 * registers the observer, which onDeactivate removes again. The integer UPGRADE_STATE in the
 * config store (0, 1 or 2) decides whether the antitheft notification is shown and in which form.
 */
package unnamed;

import android.os.Bundle;
import androidx.lifecycle.Observer;

import com.quanorix.framework.commands.Handler;
import com.quanorix.notifications.library.enums.NotificationSeverity;

import java.util.concurrent.TimeUnit;

/**
 * Controls device admin, optimization and antitheft setup notifications.
 */
public class DeviceAdminNotificationController extends BaseComponent2 {
    public NotificationBuilder deviceAdminNotification = new NotificationBuilder("DEVICE_ADMIN_PERMISSION_NOTIFICATION");
    public NotificationBuilder optimizationNotification = new NotificationBuilder("OPTIMIZATION_NOTIFICATION")
            .setActionType(NotificationSeverity.ATTENTION);
    public NotificationBuilder antitheftNotification = new NotificationBuilder("SETUP_NEW_ANTITHEFT_NOTIFICATION")
            .setActionType(NotificationSeverity.ATTENTION);
    /**
     * Kept in a field so the same reference is passed to observeForever and to removeObserver; a
     * lambda built at each call site would be a different object and could not be removed.
     */
    public Observer<Boolean> protectionObserver = enabled -> onProtectionStatusChanged(enabled);

    @Handler(declaredIn = EventType.class, key = "${1477}")
    private void onDeviceAdminEvent() {
        refreshDeviceAdminNotification();
    }

    @Handler(declaredIn = EventType.class, key = "${1478}")
    private void onDeviceAdminSecondEvent() {
        refreshDeviceAdminNotification();
    }

    @Handler(declaredIn = EventKeys.class, key = "${292}")
    private void onAntitheftStateChanged(ProtectionStatus state) {
        refreshDeviceAdminNotification();
        // The enabled flag is handed to the delayed optimization update, which shows that
        // notification only when antitheft is on.
        scheduleNotificationUpdate(state.isEnabled());
    }

    @Handler(declaredIn = EventKeys.class, key = "${376}")
    private void onUpgradeStateSet() {
        // State 2 makes refreshUpgradeNotification show the antitheft notification with
        // SECURITY_RISK severity and the extra set to true.
        getConfigStore().setInt(FeatureId.UPGRADE_STATE, 2);
        refreshUpgradeNotification();
    }

    @Handler(declaredIn = PreferenceKeys.class, key = "${373}")
    private void onUpgradeStateReset() {
        // State 0 is neither 1 nor 2, so the refresh below destroys the antitheft notification.
        getConfigStore().setInt(FeatureId.UPGRADE_STATE, 0);
        refreshUpgradeNotification();
    }

    @Handler(declaredIn = EventType.class, key = "${1461}")
    private void onDeviceStatusEvent(AppEvent event) {
        refreshUpgradeNotification();
    }
    @Override
    public void onDeactivate() {
        // Removed before super.onDeactivate; a forever-observer is not tied to a lifecycle, so
        // without this it would keep calling into this component after deactivation.
        getRepository(ProtectionStatusProvider2.class).getProtectedLiveData().removeObserver(protectionObserver);
        super.onDeactivate();
    }

    @Handler(declaredIn = StatusEvents.class, key = "${374}")
    private void scheduleNotificationUpdate(boolean antitheftEnabled) {
        // Waits 2000 ms and then runs on the main scheduler. The flag captured when the timer was
        // scheduled is used, and is not read again when it fires. Each call starts its own timer.
        ActionHandler.timer(2000L, TimeUnit.MILLISECONDS)
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(() -> updateDeviceAdminNotification(antitheftEnabled));
    }

    @Override
    public void onActivate() {
        super.onActivate();
        final ProtectionStatusProvider2 protectionStatusProvider2 = getRepository(ProtectionStatusProvider2.class);
        // Applies the current protection value right away, so the notifications match the state
        // before any LiveData change arrives.
        onProtectionStatusChanged(protectionStatusProvider2.isProtected());
        protectionStatusProvider2.getProtectedLiveData().observeForever(protectionObserver);

        refreshDeviceAdminNotification();
        refreshUpgradeNotification();
    }

    public final void onProtectionStatusChanged(boolean active) {
        refreshDeviceAdminNotification();
        scheduleNotificationUpdate(active);
    }

    private void updateDeviceAdminNotification(boolean antitheftEnabled) throws Throwable {
        updateOptimizationNotification(antitheftEnabled);
    }

    public final boolean isSecurityRisk() {
        return SecurityLevel.SECURITY_RISK == getStatusStore().getProperty(PreferenceKeys.SECURITY_LEVEL).getValue();
    }

    public final void updateOptimizationNotification(boolean antitheftEnabled) {
        // All three conditions must hold to keep the optimization notification. Otherwise it is
        // destroyed. A null or non-Boolean OPTIMAL_SETTINGS value counts as false through
        // Boolean.TRUE.equals.
        if (antitheftEnabled && !isSecurityRisk() && LicenseInfo3.isSupported()) {
            boolean isOptimalSettings = Boolean.TRUE.equals(getStatusStore().getProperty(PreferenceKeys.OPTIMAL_SETTINGS)
                    .getValue());
            optimizationNotification.showOrCancel(isOptimalSettings);
        } else {
            optimizationNotification.destroy();
        }
    }

    //refreshes status of device admin notification
    public final void refreshDeviceAdminNotification() {
        final ProtectionStatusProvider2 statusProvider = getRepository(ProtectionStatusProvider2.class);
        // When protection is off, the device admin notification is destroyed whatever the admin
        // state is. When protection is on, showOrCancel gets true exactly when device admin is not
        // active.
        if (statusProvider.isProtected()) {
            DeviceAdminState m = ServiceLocator.getComponent(DeviceAdminState.class);
            deviceAdminNotification.showOrCancel(!m.isAdminActive());
        } else {
            deviceAdminNotification.destroy();
        }
    }

    public final void refreshUpgradeNotification() {
        final int upgradeState = getConfigStore().getInt(FeatureId.UPGRADE_STATE);
        // Trace: state 2 with premium active or syncing gives extra true and SECURITY_RISK. State
        // 1 gives extra false, INFORMATION, closable and suppressed on click. State 0, or any
        // state without premium and without syncing, destroys the notification.
        final boolean shouldDisplayUpgradeNotification =
                (upgradeState == 1 || upgradeState == 2);

        if (shouldDisplayUpgradeNotification
                && (getSettingsComponent(LicenseInfo4.class).isPremiumActive()
                    || getRepository(ProtectionStatusProvider2.class).isSyncing())) {

            final Bundle bundle = new Bundle();
            if (upgradeState == 2) {
                bundle.putBoolean("INTRODUCTION_UPGRADE_STATE", true);
                antitheftNotification.addExtras(bundle);
                antitheftNotification.setActionType(NotificationSeverity.SECURITY_RISK);
            } else {
                bundle.putBoolean("INTRODUCTION_UPGRADE_STATE", false);
                antitheftNotification.addExtras(bundle);
                antitheftNotification.setActionType(NotificationSeverity.INFORMATION);
                antitheftNotification.setClosableByUser(true);
                antitheftNotification.setSuppressOnClick(true);
            }
            antitheftNotification.create();
        } else {
            antitheftNotification.destroy();
            //set original type (if it has changed)
            antitheftNotification.setActionType(NotificationSeverity.INFORMATION);
        }
    }
}

/*
 * Decides when to start and stop a scan-while-charging job and hands that work to a ScanRunner
 * listener. Two ScanTrigger objects are tried in list order, and the first enabled one builds the
 * ScanRequest. Handlers keep chargingNow and scanInProgress current. A one-minute repeating
 * callback polls tryStartScan until the battery is nearly full, and then it stops rescheduling
 * itself. setListener must be called before start, because start runs the first check at once and
 * a passing check calls listener.startScan.
 */
package com.quanorix.antiviruscore.core.modules;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quanorix.framework.commands.Handler;

import java.util.Arrays;
import java.util.List;

import unnamed.AntivirusSettings;
import unnamed.ApkScanTask;
import unnamed.BatteryUtils;
import unnamed.Callback2;
import unnamed.ComponentHolder;
import unnamed.ComponentHolder2;
import unnamed.ErrorMessages;
import unnamed.ExternalModule;
import unnamed.ItemStoreUtils;
import unnamed.ItemValue;
import unnamed.LegacyContract;
import unnamed.LegacyExtensionsKt;
import unnamed.LicenseInfo3;
import unnamed.ModuleComponent;
import unnamed.SafeValueWrapper;
import unnamed.ScanActions;
import unnamed.ScanJob;
import unnamed.ScanRequest;
import unnamed.ScreenStateChecker;
import unnamed.ServiceLocator;
import unnamed.SettingKeysA;
import unnamed.ActivityLogChangeType;
import unnamed.ConfigSetting;
import unnamed.CacheStore;
import unnamed.EventBus2;
import unnamed.ValueProvider2;
import unnamed.ObjectResolver;

public class ChargingScanController implements ItemValue, LegacyContract, ComponentHolder2 {
    public ScanRunner listener;

    /**
     * Set only when a SCAN_WHILE_CHARGING job starts and cleared in onScanStopped. While it is
     * true, tryStartScan and schedulePeriodicCheck do nothing.
     */
    public boolean scanInProgress = false;
    /**
     * Set by the charger connect and disconnect handlers and seeded in start. tryStartScan needs
     * it to be true.
     */
    public boolean chargingNow;
    public final ValueProvider2 owner;

    /**
     * Kept as a single instance so that unregisterCallback in unregisterPeriodicCheck removes the
     * same callback that scheduleRepeating registered.
     */
    public final Callback2 periodicCheck = () -> { ChargingScanController.this.onPeriodicTick(); };

    /**
     * Order matters: findEnabledTrigger returns the first enabled entry, so the power trigger wins
     * when both are enabled. The list is built during field initialisation, before the constructor
     * body runs.
     */
    public final List<ScanTrigger> triggers = Arrays.asList(createPowerTrigger(), createChargingTrigger());

    public ChargingScanController(final ValueProvider2 owner) {
        this.owner = owner;
    }

    @NonNull
    public final ScanTrigger createChargingTrigger() {
        return new ScanTrigger() {
            // True only when the value cached at the last started scan is positive and the current
            // CHARGING_THRESHOLD value is larger. For example, cached 5 and current 6 gives true,
            // while a cached 0 always gives false.
            public final boolean isBatteryAboveThreshold() {
                final ComponentHolder holder = ChargingScanController.this.getComponentHolder();
                final int storedThreshold = holder.getProvidedViewModel(CacheStore.class)
                        .getItem(AntivirusSettings.lastScanDbVersion).intValue();
                final int currentCharge = ((SafeValueWrapper) holder.getSettingsComponent(ApkScanTask.class)
                        .query(SettingKeysA.CHARGING_THRESHOLD).get()).getIntValue();
                return storedThreshold > 0 && currentCharge > storedThreshold;
            }

            @Override
            public boolean isEnabled() {
                return LicenseInfo3.isDeviceSupported() && this.isBatteryAboveThreshold();
            }
            
            @Override
            public ScanRequest createRequest() {
                final ScanRequest scanRequest = new ScanRequest(ScanJob.ScanType.SCAN_WHILE_CHARGING, ChargingScanController.this.owner.getValue());
                // This request differs from the power trigger's request only in being marked with
                // setCancelled(true).
                scanRequest.setCancelled(true);
                return scanRequest;
            }
        };
    }

    /**
     * Tries a scan first, then reschedules. Once a charging scan is in progress or the battery is
     * nearly full, schedulePeriodicCheck no longer schedules anything, so the polling ends.
     */
    private void onPeriodicTick() {
        this.tryStartScan();
        this.schedulePeriodicCheck();
    }

    @Handler(declaredIn = ScanActions.class, key = "${1487}")
    public void onChargingConnected() {
        // The flag is set before the attempt so that this same call can start a scan at once.
        this.chargingNow = true;
        this.tryStartScan();
    }

    @Handler(declaredIn = ScanActions.class, key = "${1488}")
    public void onChargingDisconnected() {
        // Only clears the flag; a running scan is stopped through onScanStopped instead.
        this.chargingNow = false;
    }

    /**
     * Schedules only while some trigger is enabled, the device is charging, the battery is not yet
     * nearly full and no charging scan is running. Otherwise it leaves any existing schedule
     * untouched.
     */
    public final void schedulePeriodicCheck() {
        // Re-check every minute while charging until the battery is nearly full
        if (this.hasEnabledTrigger() && BatteryUtils.isCharging() && !BatteryUtils.isBatteryNearlyFull() && !this.scanInProgress) {
            ServiceLocator.getService(ExternalModule.class)
                .scheduleRepeating(this.periodicCheck, 60000L, 0x10, ErrorMessages.tagFor(ChargingScanController.class, "CHCKSTAT"));
        }
    }

    public void setListener(final ScanRunner listener) {
        this.listener = listener;
    }

    public final void tryStartScan() {
        // The battery must be nearly full here, which is the opposite of the scheduling condition.
        // That is why polling continues until this test can pass.
        if (BatteryUtils.isCharging() && BatteryUtils.isBatteryNearlyFull() && this.chargingNow && !this.scanInProgress) {
            final ScanTrigger enabledTrigger = this.findEnabledTrigger();
            if (enabledTrigger != null) {
                // listener must already be set, or this dereference fails.
                this.listener.startScan(enabledTrigger.createRequest());
            }
        }
    }

    public final void cancelChargingScan() {
        // Stops only when the CHARGING_ENABLED query returns true and the current scan is a
        // charging scan, so other scan types keep running.
        if (this.isChargingAllowed() && this.getScanMode() == ScanJob.ScanType.SCAN_WHILE_CHARGING) {
            this.listener.stopScan();
        }
    }

    @Override
    public void onSettingChanged(final ConfigSetting<?> configSetting, final Object o, final ActivityLogChangeType activityLogChangeType) {
        // Reacts only to scanWhileCharging, the setting that start registers this object to hear.
        if (AntivirusSettings.scanWhileCharging.equals(configSetting)) {
            this.schedulePeriodicCheck();
        }
    }

    public final boolean hasEnabledTrigger() {
        return this.findEnabledTrigger() != null;
    }
    
    public final ScanJob.ScanType getScanMode() {
        // Reads the current ScanJob from the bus and casts its getType result to ScanJob.ScanType.
        return (ScanJob.ScanType) ((ScanJob) EventBus2.query(SettingKeysA.CURRENT_SCAN).get()).getType();
    }
    
    public final boolean isChargingAllowed() {
        return (Boolean) EventBus2.query(SettingKeysA.CHARGING_ENABLED).get();
    }

    @Handler(declaredIn = ScanActions.class, key = "${1495}")
    public void onSettingsChanged() {
        if (this.hasEnabledTrigger()) {
            this.schedulePeriodicCheck();
        }
    }

    @Handler(declaredIn = ScanActions.class, key = "${1496}")
    public void onScanStopped() {
        // The flag is cleared first so later checks are not blocked; then any charging scan is
        // stopped and the repeating callback is dropped.
        this.scanInProgress = false;
        this.cancelChargingScan();
        this.unregisterPeriodicCheck();
    }

    public final void unregisterPeriodicCheck() {
        ((ExternalModule) ServiceLocator.getService(ExternalModule.class)).unregisterCallback(this.periodicCheck);
    }

    public void onRescheduleRequest() {
        this.schedulePeriodicCheck();
    }

    @Handler(declaredIn = ScanActions.class, key = "${526}")
    public void onScanStarted(final ScanJob scanJob) {
        // Completed or cancelled jobs are ignored. The CHARGING_THRESHOLD value is cached only
        // when it is non-zero, and the charging trigger later compares against this cached value.
        if (!scanJob.isCompleted() && !scanJob.isCancelled()) {
            final int intValue = ((SafeValueWrapper)this.getSettingsComponent((Class<ApkScanTask>)ApkScanTask.class).query(SettingKeysA.CHARGING_THRESHOLD).get()).getIntValue();
            if (intValue != 0) {
                this.getSettingsComponent((Class<CacheStore>)CacheStore.class).setItem(AntivirusSettings.lastScanDbVersion, intValue);
            }
            if (scanJob.getType() == ScanJob.ScanType.SCAN_WHILE_CHARGING) {
                // Only charging scans block new charging attempts.
                this.scanInProgress = true;
            }
        }
    }

    @NonNull
    public final ScanTrigger createPowerTrigger() {
        return new ScanTrigger() {
            @Override
            public ScanRequest createRequest() {
                return new ScanRequest(ScanJob.ScanType.SCAN_WHILE_CHARGING, ChargingScanController.this.owner.getValue());
            }
            
            @Override
            public boolean isEnabled() {
                // Enabled when the platform reports power support and the scanWhileCharging
                // setting is on.
                return LicenseInfo3.isPowerSupported() && ItemStoreUtils.get(AntivirusSettings.scanWhileCharging);
            }
        };
    }

    /**
     * Returns null when no trigger is enabled; hasEnabledTrigger and tryStartScan rely on that.
     */
    public final ScanTrigger findEnabledTrigger() {
        for (final ScanTrigger scanTrigger : this.triggers) {
            if (scanTrigger.isEnabled()) {
                return scanTrigger;
            }
        }
        return null;
    }

    public void start() {
        EventBus2.register(this);
        ItemStoreUtils.addListener(AntivirusSettings.scanWhileCharging, this);
        // chargingNow starts as true when the screen is off; it is not taken from the battery
        // state.
        this.chargingNow = !((ScreenStateChecker) ServiceLocator.getComponent(ScreenStateChecker.class)).isScreenOn();
        // Runs the first tick at once: one scan attempt, then the repeating schedule if its
        // conditions hold.
        this.periodicCheck.invoke();
    }

    public ComponentHolder getComponentHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    /**
     * This override and the ones around it all delegate to LegacyExtensionsKt, passing this
     * object.
     */
    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> componentClass) {
        return LegacyExtensionsKt.getSettingsComponent(this, componentClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> componentClass) {
        return LegacyExtensionsKt.getComponent(this, componentClass);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> componentClass) {
        return LegacyExtensionsKt.getRepository(this, componentClass);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> componentClass) {
        return LegacyExtensionsKt.getCallComponent(this, componentClass);
    }

    public interface ScanTrigger
    {
        /**
         * Called only on a trigger whose isEnabled returned true.
         */
        ScanRequest createRequest();

        boolean isEnabled();
    }

    public interface ScanRunner
    {
        /**
         * Implemented by ScheduledScanModule, which loads hashes before sending the request on.
         */
        void startScan(final ScanRequest p0);

        void stopScan();
    }
}

package com.quanorix.antiviruscore.core.modules;

import com.quanorix.antiviruscore.scanner.impl.ScanSession;
import com.quanorix.framework.commands.Handler;

import unnamed.ActionHandler;
import unnamed.AntivirusSettings;
import unnamed.EventType;
import unnamed.BackgroundScanSubscriber;
import unnamed.BaseComponent2;
import unnamed.DurationSetting;
import unnamed.LegacyWizardStep;
import unnamed.LicenseInfo4;
import unnamed.LicensePlan;
import unnamed.LicenseStateSource;
import unnamed.MainThreadScheduler;
import unnamed.RefreshableState;
import unnamed.ScanTaskProvider;
import unnamed.SettingKeys2;
import unnamed.SettingKeysA;
import unnamed.StatusFlags;

/**
 * Component loads all available hashes from cloud and starts background scan process if user enable it in settings.
 */
public class HashCacheModule extends BaseComponent2 implements LegacyWizardStep {
    public RefreshableState subscription;
    public ActionHandler hashLoader;
    public ActionHandler scanTask;

    @Handler(declaredIn = SettingKeysA.class, key = "${576}")
    private void onCloudSettingsChanged(boolean enabled) {
        getSettings().setItem(AntivirusSettings.liveGridFeedbackEnabled, enabled);
        getCommandBus().dispatch(SettingKeys2.CLOUD_FEEDBACK_ENABLED, enabled);
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${574}")
    private void onScanSettingChanged(boolean enabled) {
        getSettings().setItem(AntivirusSettings.liveGridReputationEnabled, enabled);

        // While a loader is active, only disabling has an effect; enabling again does not start a
        // second load. With no loader, a load starts only when enabled and hashes have not been
        // loaded yet.
        if (hashLoader != null) {
            if (!enabled) {
                stopSubscription();
            }
        } else {
            // start loading hashes
            if (enabled && !isHashesLoaded()) {
                // The completion callback clears the subscription so a later toggle can start a
                // fresh load.
                subscription = getHashLoader().subscribeOn(MainThreadScheduler.getScheduler()).subscribe(this::resetSubscription);
            }
        }
    }

    @Handler(declaredIn = EventType.class, key = "IMPORT_SUCCESS")
    private void onImportSuccess() {
        getCommandBus().dispatch(SettingKeys2.CLOUD_FEEDBACK_ENABLED, isCloudEnabled());
    }

    private void resetSubscription() throws Throwable {
        subscription = null;
    }

    /**
     * Launch or stop hash loader.
     *
     * @param isCloudFeatureActive whether hashes should be loaded
     */
    private void onCloudToggle(Boolean isCloudFeatureActive) {
        if (isCloudFeatureActive) {
            if (!isHashesLoaded()) {
                // Hashes are loaded at most once. The cloudHashesCalculated flag set on completion
                // blocks later loads.
                subscription = getHashLoader().subscribeOn(MainThreadScheduler.getScheduler()).subscribe(this::clearSubscription);
            }
        } else {
            stopSubscription();
        }
    }

    private void clearSubscription() throws Throwable {
        subscription = null;
    }

    public ActionHandler getHashLoader() {
        // The loader is cached while running. It is cleared in doFinally, so after it completes or
        // fails the next call builds a new one. The scan task is chained only after hashes load.
        if (hashLoader == null) {
            StatusFlags taskProvider = new ScanTaskProvider().withType(ScanTaskProvider.ScanType.CLOUD_HASHES);

            // Hashes are marked loaded only on completion, not on failure, so a failed load can be
            // retried.
            hashLoader = ActionHandler.fromSubscriber(new BackgroundScanSubscriber(taskProvider))
                    .doOnComplete(this::markHashesLoaded)
                    .doFinally(this::clearHashLoader)
                    .andThen(getScanTask());
        }
        return hashLoader;
    }

    private void clearHashLoader() throws Throwable {
        hashLoader = null;
    }

    public ActionHandler getScanTask() {
        // The scan runs only when the license is renewable and the background scan setting is on.
        // The result is read at the time of the call.
        boolean enableScan =
                getService(LicenseInfo4.class).isLicenseRenewable() && isScanEnabled();

        if (scanTask == null && enableScan) {
            // A running scan task is reused until it finishes. When the scan is disabled, a new
            // no-op task is returned each time so nothing stale is cached.
            scanTask = ActionHandler.fromAction(HashCacheModule::startScanner).doFinally(this::clearScanTask);
        } else if (scanTask == null) {
            // the no-op task is not cached
            return ActionHandler.fromAction(HashCacheModule::noOp);
        }

        return scanTask;
    }

    private void clearScanTask() throws Throwable {
        scanTask = null;
    }

    @Handler(declaredIn = EventType.class, key = "${1461}")
    public void onScanRequested(LicensePlan plan) {
        getScanTask().subscribeOn(MainThreadScheduler.getScheduler()).start();
    }

    public static void noOp() throws Throwable {

    }

    /**
     * Sets the scanner level used for the background scan.
     */
    public static void startScanner() throws Throwable {
        // The level passed here is used for the background scan.
        ScanSession.setScanLevel(7);
    }

    /**
     * Checks if cloud hashes have been loaded.
     *
     * @return True, if cloud hashes have been loaded.
     */
    public final boolean isHashesLoaded() {
        // The flag stays true once set. Nothing here clears it.
        return getSettings().getItem(AntivirusSettings.cloudHashesCalculated);
    }

    /**
     * Checks if cloud services are enabled.
     *
     * @return True if cloud services are enabled.
     */
    @Handler(declaredIn = SettingKeysA.class, key = "${577}")
    public boolean isCloudEnabled() {
        return getSettings().getItem(AntivirusSettings.liveGridFeedbackEnabled);
    }

    /**
     * Checks if cloud setting has been configured.
     *
     * @return True, if cloud feedback setting has been configured.
     */
    @Handler(declaredIn = SettingKeysA.class, key = "${578}")
    public boolean hasCloudEnabledSetting() {
        // Tells apart a stored false value from a setting that was never written.
        return getSettings().containsKey(AntivirusSettings.liveGridFeedbackEnabled);
    }

    /**
     * Checks if background scan is enabled.
     *
     * @return True, if background scan is enabled. False otherwise.
     */
    @Handler(declaredIn = SettingKeysA.class, key = "${575}")
    public boolean isScanEnabled() {
        return getSettings().getItem(AntivirusSettings.liveGridReputationEnabled);
    }

    /**
     * When modules have been updated, check if it's required to start/re-start background scan.
     */
    @Handler(declaredIn = EventType.class, key = "MODULES_UPDATE_FINISHED")
    public void onModulesUpdated(DurationSetting attributes) {
        getScanTask().subscribeOn(MainThreadScheduler.getScheduler()).start();
    }

    /**
     * Marks cloud hashes as loaded.
     */
    public final void markHashesLoaded() {
        getSettings().setItem(AntivirusSettings.cloudHashesCalculated, true);
    }

    /**
     * Stops previous hashes load subscription.
     */
    public final void stopSubscription() {
        // refresh on the subscription stops the running load. Calling this with no subscription
        // does nothing.
        if (subscription != null) {
            // disable and stop the loading
            subscription.refresh();
        }
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return HashCacheModule.class;
    }

    @Override
    public void onComponentStarted() {
        super.onComponentStarted();

        // load hashes once the cloud feature state is known
        if (!isInactive() && !isHashesLoaded()) {
            getModule(LicenseStateSource.class)
                    .getLoadingState()
                    .observeForever(this::onCloudToggle);
        }
    }
}

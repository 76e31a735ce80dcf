/*
 * Reports license state and switches the bound LicenseRepository between the normal instance and a
 * DebugLicenseManager wrapper. Reads go through the LicenseInfo4 and CacheStore components.
 * activateTrial and deactivateTrial replace the binding in AppRuntime and each time register a
 * fresh LicenseStateTracker with the CommandBus. ApkScanTask sends activation commands, publishes
 * the changed plan and cancels the license notification.
 */
package unnamed;

public class LicenseController extends BaseComponentActivity {
    public LicensePlan getLicenseInfo() {
        return findComponent(LicenseInfo4.class).getLicenseRepository().getPlan();
    }

    public LicenseInfo getLicenseDetails() {
        return findComponent(LicenseInfo4.class).getLicenseRepository().getLicense();
    }

    /**
     * The checks run in order and the first true one wins, so a premium subscription reports TRIAL
     * even when isPremiumActive would also be true. If none is true, the result is UNDEFINED.
     */
    public String getLicenseType() {
        return (findComponent(LicenseInfo4.class).isPremiumSubscription() ?
                "TRIAL" :
                (findComponent(LicenseInfo4.class).isPremiumActive() ?
                        "PREMIUM" :
                        (findComponent(LicenseInfo4.class).isFreePlan() ?
                                "FREE" :
                                "UNDEFINED")));
    }

    public Class<? extends BaseDialogFragment2> getStartupActivityClass() {
        return resolveComponent(StartupConfig.class).getStartupActivityClass();
    }

    public String getLicenseId() {
        return findComponent(CacheStore.class).getItem(ConfigurationKey.LICENSE_ID);
    }

    /**
     * Acts only when the bound repository is a LicenseStateManager and not already the debug
     * wrapper, so a second call does nothing. The store is marked inactive first, then the
     * wrapper, which keeps the original manager, is bound in its place.
     */
    public void activateTrial() {
        if (resolveComponent(LicenseRepository.class) instanceof LicenseStateManager && !(resolveComponent(LicenseRepository.class) instanceof DebugLicenseManager)) {
            LicenseRepository originalLicenseManager = findComponent(LicenseInfo4.class).getLicenseRepository();
            LicenseDataStore licenseStore = originalLicenseManager.getDataStore();
            licenseStore.setActive(false);
            DebugLicenseManager installLicenseManager = new DebugLicenseManager(licenseStore, originalLicenseManager);
            AppRuntime.getInstance().unregister(LicenseRepository.class);
            AppRuntime.getInstance().register(LicenseRepository.class, installLicenseManager);
            CommandBus commandBus = ServiceLocator.getService(CommandBus.class);
            commandBus.hasModule(LicenseStateTracker.class);
            // The same tracker setup is repeated in deactivateTrial after the opposite swap.
            LicenseStateTracker licenseStateTracker = new LicenseStateTracker();
            licenseStateTracker.registerListeners();
            commandBus.registerModule(licenseStateTracker);
        }
    }

    /**
     * True only while the repository reached through LicenseInfo4 is the debug wrapper set up by
     * activateTrial.
     */
    public boolean isTrialActive() {
        return findComponent(LicenseInfo4.class).getLicenseRepository() instanceof DebugLicenseManager;
    }

    public void requestBackgroundActivation(String licenseId) {
        findComponent(ApkScanTask.class).sendCommand(ActivationType3.debugLicenseRefreshModule, PropertyKeys.ACTION_ACTIVATE, new ActivationRequest2(ActivationRequest2.ActivationType.BACKGROUND_ACTIVATION, licenseId));
    }

    /**
     * Reverses activateTrial: the repository returned by the wrapper's getLicenseStore is bound
     * again, and it is reloaded after the new tracker is registered. If no wrapper is bound,
     * nothing happens.
     */
    public void deactivateTrial() {
        if (resolveComponent(LicenseRepository.class) instanceof DebugLicenseManager) {
            LicenseRepository originalLicenseManager = ((DebugLicenseManager) this.resolveComponent(LicenseRepository.class)).getLicenseStore();
            AppRuntime.getInstance().unregister(LicenseRepository.class);
            AppRuntime.getInstance().register(LicenseRepository.class, originalLicenseManager);
            CommandBus commandBus = ServiceLocator.getService(CommandBus.class);
            commandBus.hasModule(LicenseStateTracker.class);
            LicenseStateTracker licenseStateTracker = new LicenseStateTracker();
            licenseStateTracker.registerListeners();
            commandBus.registerModule(licenseStateTracker);
            originalLicenseManager.reload();
        }
    }

    /**
     * Publishes the current plan as a license change, then asks LicenseManager to refresh its
     * state.
     */
    public void finishActivation() {
        findComponent(ApkScanTask.class).publish(EventType.LICENSE_CHANGED, findComponent(LicenseInfo4.class).getPlan());
        resolveAppComponent(LicenseManager.class).refreshState();
    }

    public void cancelNotification() {
        findComponent(ApkScanTask.class).cancel(EventType.LICENSE_NOTIFICATION);
    }

    public String getLicenseKey() {
        return findComponent(CacheStore.class).getItem(ConfigurationKey.LICENSE_KEY);
    }
}

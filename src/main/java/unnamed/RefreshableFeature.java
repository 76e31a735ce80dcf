/*
 * Runs a refresh every hour while the feature is active. Activation schedules refreshTask, each
 * run clears the enabled signal and schedules the next run, and deactivation cancels the pending
 * run. isEnabled depends only on whether the premium license is active.
 */
package unnamed;

public class RefreshableFeature extends ManagedFeature {
    public final Callback2 refreshTask = new Callback2() {
        @Override
        public final void invoke() {
            RefreshableFeature.this.refreshSettings();
        }
    };

    public RefreshableFeature() {
        super(FeatureIds.NETWORK_AUTO_SCAN_STATUS, DeviceEvents.enabledKey, ConnectedHomeCommands.visibleSignal);
    }

    private void refreshSettings() {
        // The flag is cleared before the next run is scheduled, so while the feature is active the
        // flag is reset once per hour.
        clearUpdateFlag();
        scheduleRefresh();
    }

    @Override
    public boolean isEnabled() {
        return getModules().getModule(LicenseInfo4.class).isPremiumActive();
    }

    @Override
    public void onActivated() {
        super.onActivated();
        scheduleRefresh();
    }

    public final void cancelRefresh() {
        getModules().getProvider(ExternalModule.class).cancelAction(this.refreshTask);
    }

    public final void scheduleRefresh() {
        // 3600000 ms is one hour. The task schedules itself again after each run rather than being
        // registered once as periodic.
        getModules().getProvider(ExternalModule.class).scheduleAction(this.refreshTask, 3600000L, 4, ErrorMessages.tagFor(RefreshableFeature.class, "ST"));
    }

    public final void clearUpdateFlag() {
        getModules().getModule(ApkScanTask.class).putValue(ConnectedHomeCommands.enabledSignal, Boolean.FALSE);
    }

    @Override
    public void onDeactivated() {
        super.onDeactivated();
        cancelRefresh();
    }
}

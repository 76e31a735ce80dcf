/*
 * Coordinates a security audit session. A ScanJob filters scannable items and tracks timing, an
 * AuditController runs the audit, and a ScanResultHolder keeps the latest applied report.
 * applyReport stores an incoming report after filtering, and createReport builds a new holder from
 * the stored one. The listener is attached only by initialize, and only on its first call.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class SecurityAuditPresenter implements ComponentHolder2 {
    public ScanRequest context;
    public AuditController settings;
    public boolean initialized;
    public ScanJob sessionController;
    public ScanResultHolder reportBuilder;

    public SecurityAuditPresenter(ScanRequest context, AuditController settings) {
        this.context = context;
        sessionController = new ScanJob(context);
        // getComponent runs inside the constructor, so the component environment must be reachable
        // before the presenter exists. The setting and permission states become the initial
        // exclusions.
        FeatureGate2 excluder = getComponent(FeatureGate2.class);
        sessionController.setExclusions(excluder.isSettingEnabled(), excluder.isPermissionEnabled());
        reportBuilder = new ScanResultHolder();
        this.settings = settings;
    }

    public void initialize(AuditListener listener) {
        if (!initialized) {
            // The session is marked completed first, then the listener is attached, then the flag
            // is set.
            sessionController.markCompleted();

            settings.attach(listener);
            initialized = true;
        }
    }

    public void stop() {
        settings.stop();
    }

    public ScanResultHolder createReport() {
        ScanResultHolder report = new ScanResultHolder();
        // Summary, timestamp and source come from the stored report, but the items come from the
        // session's scannable list, and the third argument is always false.
        report.update(reportBuilder.getSummary(), reportBuilder.getTimestamp(),
                false,
                sessionController.getScannable(),
                reportBuilder.getSource());
        // Progress is copied in a separate call after update.
        report.setProgress(reportBuilder.getProgress());
        return report;
    }

    public ScanJob getSessionController() {
        return sessionController;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isEnabled() {
        return settings.isEnabled();
    }

    public boolean isScanning() {
        return settings.isScanning();
    }

    public boolean isConnected() {
        return context.isConnected();
    }

    public void setInterval(int interval) {
        // Combines the controller's timestamp with the caller's interval.
        sessionController.setTimestamp(settings.getTimestamp(), interval);
    }

    public void setFlags(boolean isSysApp, boolean isMediaApp) {
        // Replaces the exclusions taken from FeatureGate2 in the constructor.
        sessionController.setExclusions(isSysApp, isMediaApp);
    }

    public void resume() {
        settings.resume();
    }

    public void applyReport(ScanResultHolder report) {
        List<ListEntry> items = report.getItems();
        // Only items the session accepts are stored, and the rest are dropped from the stored
        // report.
        List<ListEntry> scannable = sessionController.filterScannable(items);
        reportBuilder.update(report.getSummary(), report.getTimestamp(), false, scannable, report.getSource());
        // Progress comes from the incoming summary, not from the report itself.
        reportBuilder.setProgress(report.getSummary().getProgress());
        // The session timestamp is then set from the stored timestamp and the stored report's
        // count, so the session follows the latest applied report.
        sessionController.setTimestamp(reportBuilder.getTimestamp(), reportBuilder.getCount());
    }

    // region ComponentHolder2
    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getCallComponent(this, aClass);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> aClass) {
        return LegacyExtensionsKt.getRepository(this, aClass);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getComponent(this, aClass);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getSettingsComponent(this, aClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }
    // endregion
}

/*
 * Turns each ErrorInfo event into a NamedValue built from its message and extras, and forwards it
 * to the injected AnalyticsManager's primary tracking. Component lookups and the context delegate
 * to LegacyExtensionsKt helpers, with this object as the receiver.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public class DeviceReporter implements ScanController3, ComponentHolder2 {

    public final AnalyticsManager reporter;

    @Inject
    public DeviceReporter(AnalyticsManager reporter) {
        this.reporter = reporter;
    }

    @Override
    public void setListener(ErrorInfo event) {
        NamedValue report = new NamedValue(event.getMessage(), event.getExtras());
        report(report);
    }

    public final void report(NamedValue report) {
        // With no injected reporter, the report is dropped without any error.
        if (this.reporter != null) {
            this.reporter.trackEventForPrimary(report);
        }
    }

    public ComponentHolder getComponentHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public int getState() {
        // Always returns the constant 512.
        return 512;
    }

    public <T extends ObjectResolver> T findComponent(Class<T> internalClass) {
        return LegacyExtensionsKt.getSettingsComponent(this, internalClass);
    }

    public <T extends ObjectResolver> T resolveComponent(Class<T> internalClass) {
        return LegacyExtensionsKt.getComponent(this, internalClass);
    }

    public <T extends ObjectResolver> T resolveParentComponent(Class<T> internalClass) {
        return LegacyExtensionsKt.getRepository(this, internalClass);
    }

    public <T extends ObjectResolver> T resolveAppComponent(Class<T> internalClass) {
        return LegacyExtensionsKt.getCallComponent(this, internalClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }
}

/*
 * Listener that turns a wizard event into an analytics custom event named after the wizard page
 * and step page. It reads both page classes from the event extras and maps each one to its
 * analytics name. It tracks the pair only when neither name is DONT_TRACK. The remaining accessors
 * delegate component lookup to LegacyExtensionsKt helpers, each under a different name.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public class WizardTrackingListener implements ScanController3, ComponentHolder2 {
    public final AnalyticsManager tracker;

    @Inject
    public WizardTrackingListener(AnalyticsManager analyticsManager) {
        this.tracker = analyticsManager;
    }

    @Override // unnamed.ScanController3
    public void setListener(ErrorInfo event) {
        // The extras must hold Class values under wizard_page and step_page, because any other
        // type throws on the cast.
        trackPages((Class) event.getExtras().get("wizard_page"), (Class) event.getExtras().get("step_page"));
    }

    public void trackPages(Class<?> wizardPage, Class<?> stepPage) {
        // With a null tracker nothing is sent. getAnalyticsName must not return null, since equals
        // is called on both results.
        if (this.tracker != null) {
            String wizardName = AnalyticsLogger2.getAnalyticsName(wizardPage);
            String stepName = AnalyticsLogger2.getAnalyticsName(stepPage);
            if (!wizardName.equals("DONT_TRACK") && !stepName.equals("DONT_TRACK")) {
                this.tracker.trackCustomEvent(wizardName, stepName);
            }
        }
    }

    public ComponentHolder getComponentManager() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public int getState() {
        return 256;
    }

    public <T extends ObjectResolver> T getEntryPoint(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getActivityComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T getFragmentComponent(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T getServiceComponent(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}

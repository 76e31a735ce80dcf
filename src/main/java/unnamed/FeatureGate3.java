/*
 * A wizard step that reports whether a feature is on by asking the ComponentHolder3 component for
 * FeatureSettings.FEATURE_ENABLED. Its other methods resolve the environment, the context or a
 * component through LegacyExtensionsKt, passing this step as the owner. getService, getComponent,
 * findComponent and getFeature make the identical call.
 */
package unnamed;

import android.content.Context;

public class FeatureGate3 implements LegacyWizardStep, ComponentHolder2 {

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return FeatureGate3.class;
    }

    public boolean isFeatureEnabled() {
        // The component is queried on every call, so this step caches no flag value.
        return ((ComponentHolder3) getComponent(ComponentHolder3.class)).getBoolean(FeatureSettings.FEATURE_ENABLED);
    }

    public ComponentHolder getComponentScope() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getService(Class<T> componentProviderClass) {
        return LegacyExtensionsKt.getComponent(this, componentProviderClass);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> componentProviderClass) {
        return LegacyExtensionsKt.getComponent(this, componentProviderClass);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> componentProviderClass) {
        return LegacyExtensionsKt.getComponent(this, componentProviderClass);
    }

    public <T extends ObjectResolver> T getFeature(Class<T> componentProviderClass) {
        return LegacyExtensionsKt.getComponent(this, componentProviderClass);
    }
}

package unnamed;

import android.content.Context;

/**
 * A wizard step that reports itself as its own step class and hands all component lookups to
 * ComponentHelper.
 */
public class FeatureGate3 implements LegacyWizardStep, ComponentContainer {

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return FeatureGate3.class;
    }

    /**
     * Reads the FEATURE_ENABLED flag from the ComponentHolder3 component; the cast fails if the
     * lookup returns another type.
     */
    public boolean isFeatureEnabled() {
        return ((ComponentHolder3) getComponent(ComponentHolder3.class)).getBoolean(FeatureSettings.FEATURE_ENABLED);
    }

    @Override
    public ComponentScope getComponentScope() {
        return ComponentHelper.getComponentScope(this);
    }

    @Override
    public Context getApplicationContext() {
        return ComponentHelper.getApplicationContext(this);
    }

    @Override
    public ComponentProvider getService(Class componentProviderClass) {
        return ComponentHelper.getService(this, componentProviderClass);
    }

    @Override
    public ComponentProvider getComponent(Class componentProviderClass) {
        return ComponentHelper.getComponent(this, componentProviderClass);
    }

    @Override
    public ComponentProvider findComponent(Class componentProviderClass) {
        return ComponentHelper.findComponent(this, componentProviderClass);
    }

    @Override
    public ComponentProvider getFeature(Class componentProviderClass) {
        return ComponentHelper.getFeature(this, componentProviderClass);
    }
}

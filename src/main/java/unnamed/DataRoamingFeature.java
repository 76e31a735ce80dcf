package unnamed;

import android.content.Context;

import com.quanorix.commoncore.androidapi.SimInfoProvider;

public class DataRoamingFeature extends SettingsItem implements ComponentHolder2 {

    /**
     * Binds the data-roaming check type to its titles, descriptions, icon, action label and help
     * texts.
     */
    public DataRoamingFeature() {
        super(SecurityCheckType.DATA_ROAMING, DeviceRootedSource.instance, RoamingResources.roamingTitle,
                RoamingResources.roamingDescription, RoamingResources.roamingIcon, 0,
                RoamingResources.roamingActionLabel, ProtectionSource.defaultSource,
                RoamingResources.roamingEnabledTitle, RoamingResources.roamingEnabledDescription, RoamingResources.roamingDisabledTitle, RoamingResources.roamingDisabledDescription, RoamingResources.roamingHelpTitle,
                RoamingResources.roamingHelpDescription);
    }

    @Override
    public void clear() {
        SettingsIntents.openDataRoamingSettings();
    }

    @Override
    public boolean isAllowed() {
        return super.isAllowed() && (((SimInfoProvider) requireComponent(SimInfoProvider.class)).isTelephonySupported());
    }

    public ComponentHolder getComponentProvider() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public ObjectResolver getComponent(Class aClass) {
        return LegacyExtensionsKt.getSettingsComponent(this, aClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public ObjectResolver findComponent(Class aClass) {
        return LegacyExtensionsKt.getComponent(this, aClass);
    }

    public ObjectResolver getOptionalComponent(Class aClass) {
        return LegacyExtensionsKt.getRepository(this, aClass);
    }

    public ObjectResolver requireComponent(Class aClass) {
        return LegacyExtensionsKt.getCallComponent(this, aClass);
    }
}

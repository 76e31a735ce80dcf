/*
 * A data-roaming security check item. Its constructor passes SecurityCheckType.DATA_ROAMING and
 * the roaming texts and icon to SettingsItem. clear() opens the system data roaming settings.
 * Availability also depends on telephony support, and every component lookup is delegated to
 * LegacyExtensionsKt helpers.
 */
package unnamed;

import android.content.Context;

import com.quanorix.commoncore.androidapi.SimInfoProvider;

public class DataRoamingFeature extends SettingsItem implements ComponentHolder2 {

    public DataRoamingFeature() {
        // The 0 and ProtectionSource.defaultSource arguments go to SettingsItem as given; their
        // meaning is defined there.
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
        // Both conditions must hold. The SimInfoProvider is resolved through requireComponent,
        // which delegates to getCallComponent, and is consulted only when super allows the item.
        return super.isAllowed() && (((SimInfoProvider) requireComponent(SimInfoProvider.class)).isTelephonySupported());
    }

    /**
     * Each lookup method below is a thin pass-through to a differently named LegacyExtensionsKt
     * function. A change in behaviour belongs in those functions, not here.
     */
    public ComponentHolder getComponentProvider() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getSettingsComponent(this, aClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getComponent(this, aClass);
    }

    public <T extends ObjectResolver> T getOptionalComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getRepository(this, aClass);
    }

    public <T extends ObjectResolver> T requireComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getCallComponent(this, aClass);
    }
}

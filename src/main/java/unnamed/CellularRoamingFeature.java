/*
 * Defines the cellular roaming security check item, passing its texts, icon and warning color to
 * the base class, and resolves its components and context through LegacyExtensionsKt helpers. The
 * item is allowed only where the base rules allow it and the SIM provider reports a phone type;
 * clearing it opens the data roaming settings.
 */
package unnamed;

import android.content.Context;

import com.quanorix.commoncore.androidapi.SimInfoProvider;

public class CellularRoamingFeature extends SettingsItem implements ComponentHolder2 {
    public CellularRoamingFeature() {
        super(SecurityCheckType.CELLULAR_ROAMING, SettingsIcons.roaming, RoamingTexts.title, RoamingTexts.summary, RoamingTexts.details, RoamingTexts.enabledState, RoamingTexts.disabledState, SettingsColors.warning, RoamingTexts.actionLabel, RoamingTexts.notificationTitle, RoamingTexts.notificationText, RoamingTexts.dialogTitle, RoamingTexts.dialogText, RoamingTexts.dialogButton);
    }

    @Override
    public void clear() {
        SettingsIntents.openDataRoamingSettings();
    }

    @Override
    public boolean isAllowed() {
        // The SimInfoProvider lookup runs only when the base check passes.
        return super.isAllowed() && this.requireService(SimInfoProvider.class).hasPhoneType();
    }

    public ComponentHolder getComponentProvider() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T lookupComponent(Class<T> type) {
        return LegacyExtensionsKt.getSettingsComponent(this, type);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    /**
     * requireComponent and requireService go to different helpers, getRepository and
     * getCallComponent, so they are not interchangeable.
     */
    public <T extends ObjectResolver> T requireComponent(Class<T> type) {
        return LegacyExtensionsKt.getRepository(this, type);
    }

    public <T extends ObjectResolver> T requireService(Class<T> type) {
        return LegacyExtensionsKt.getCallComponent(this, type);
    }
}

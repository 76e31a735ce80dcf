/*
 * Picks which anti-theft fragment to show by combining device admin, permission, overlay, setting
 * and subscription checks, all resolved through LegacyExtensionsKt component lookups on this
 * object. onStateChanged calls createFragment, which calls needsOptimization, so every state
 * change re-runs the checks against current values. The methods at the end only delegate
 * component, context and scope lookups with this as the receiver.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class SetupStepProvider implements StateListener, ComponentHolder2 {

    public final boolean needsOptimization() {
        // Because && binds tighter than ||, the last line is one clause: subscription active,
        // feature enabled and no pending items. Checks short-circuit from left to right, so after
        // the first failing one no later component is queried. Example: all checks pass,
        // subscription and feature are on, and the pending count is 0, giving true; a count of 3
        // gives false.
        return !isDeviceAdminActive()
                || !isPermissionGranted()
                || !isBatteryReady()
                || !isUsageStatsReady()
                || !isOptionEnabled()
                || !isAccessibilityReady()
                || !isScreenOverlayAllowed()
                || isSubscriptionActive() && isFeatureEnabled() && !hasPendingItems();
    }

    public final boolean isFeatureEnabled() {
        // Boolean.TRUE.equals treats both null and false as disabled.
        return Boolean.TRUE.equals(getSettings().getValue(FeatureKeys.featureEnabled));
    }


    @Override
    public void onStateChanged(@NonNull FragmentNavigationView navigationView) {
        navigationView.showFragment(createFragment());
    }

    public final boolean isPermissionGranted() {
        return getPermissionManager().areAllGroupsGranted(AntitheftPermissions.getAntitheftPermissions(getScope()));
    }

    public final boolean isDeviceAdminActive() {
        return findComponent(ProtectionStatusProvider2.class).isProtected();
    }

    public Fragment createFragment() {
        return needsOptimization()
                ? (Boolean.TRUE.equals(getAppSettings().get(SettingsKeys.booleanFalseSetting12))
                ? new AntiTheftPagesFragment()
                : new AntitheftSetupFragment())
                : new AntitheftMainFragment();
    }

    public final boolean isBatteryReady() {
        ReadinessStatus status = findComponent(UsageStatsPermissionFragment.class);
        // A missing component, an unavailable status or a dismissed status all count as ready;
        // only an available, undismissed status gives false.
        return status == null || !status.isAvailable() || status.isDismissed();
    }

    public final boolean isScreenOverlayAllowed() {
        return findComponent(OverlayStatus.class).isAllowed(1);
    }

    public final boolean isAccessibilityReady() {
        // True only when both the findLocationPermission and backgroundLocationPermission groups
        // are granted.
        return getPermissionManager().isGroupGranted(AntitheftPermissions.findLocationPermission) && getPermissionManager().isGroupGranted(AntitheftPermissions.backgroundLocationPermission);
    }

    public final boolean isUsageStatsReady() {
        ReadinessStatus status = findComponent(UsageStatsPermissionFragment.class);
        return status == null || !status.isAvailable() || status.isDismissed();
    }

    public final boolean isOptionEnabled() {
        return Boolean.TRUE.equals(getSettings().getProperty(SettingKeys2.optionEnabled).get());
    }

    public final PermissionChecker getPermissionManager() {
        return getComponent(PermissionChecker.class);
    }

    public final ApkScanTask getSettings() {
        return getComponent(ApkScanTask.class);
    }

    public final boolean hasPendingItems() {
        // The property value must be an Integer or null. Null, or any count of 0 or below, means
        // there are no pending items.
        Integer integer = (Integer) getSettings().getProperty(ProductConstants.pendingItemCount).get();
        return integer != null && integer > 0;
    }

    public final boolean isSubscriptionActive() {
        // The subscription component is looked up only when simProtectionEnabled is true.
        return getAppSettings().get(AntitheftSettings.simProtectionEnabled) && findComponent(SubscriptionComponent.class).isSubscribed();
    }

    public final SettingsKeys getAppSettings() {
        // Two-step lookup: first the ComponentHolder3, then SettingsKeys from it.
        return getComponent(ComponentHolder3.class).getComponent(SettingsKeys.class);
    }


    public ComponentHolder getScope() {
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

    public <T extends ObjectResolver> T getComponentOrNull(Class<T> resultClass) {
        return LegacyExtensionsKt.getComponent(this, resultClass);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> identifierClass) {
        return LegacyExtensionsKt.getRepository(this, identifierClass);
    }

    public <T extends ObjectResolver> T getSharedComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getCallComponent(this, clazz);
    }
}

/*
 * Chooses the page shown in the main FragmentNavigationView on each state change. PromoFragment is
 * shown while call screening is available but not fully set up, and OverviewFragment otherwise.
 * The choice combines the call screening status, the call permission groups and notification
 * access. The ComponentHolder2 methods all delegate to LegacyExtensionsKt, which supplies the
 * components these checks resolve.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Navigation router to show correct fragment on {@link FragmentNavigationView}.
 */
public class MainScreenRouter implements StateListener, ComponentHolder2 {

    @Override
    public void onStateChanged(@NonNull FragmentNavigationView navigation) {
        // A new fragment is built on every state change, so the promo or overview choice is worked
        // out again each time.
        final Fragment pageFragment = createFragment();
        navigation.showFragment(pageFragment);
    }

    public final boolean isProtectionActive() {
        AvailabilityState status = getCallComponent(CallScreeningStatusProvider.class).computeStatus();
        return status.isAtLeast(AvailabilityState.ACTIVE);
    }

    public final boolean isAvailable() {
        AvailabilityState status = getCallComponent(CallScreeningStatusProvider.class).computeStatus();
        return status != AvailabilityState.NOT_AVAILABLE;
    }

    public final boolean isBillingReady() {
        return getSettingsComponent(PermissionChecker.class).areAllGroupsGranted(PermissionGroups2.getCallPermissions());
    }

    public final boolean isLicenseAcceptable() {
        final NotificationAccessState prc = getCallComponent(NotificationAccessState.class);
        // Access is acceptable when the feature is not supported at all, or when it is granted.
        return !prc.isSupported()
                || prc.isGranted();
    }

    public final boolean shouldShowPromo() {
        // Example: available, active, permissions granted and access granted leads to the
        // overview. If any one of the last three is missing, the promo is shown. When the status
        // is NOT_AVAILABLE the overview is shown regardless.
        return isAvailable() && (!isProtectionActive() || !isBillingReady() || !isLicenseAcceptable());
    }

    public Fragment createFragment() {
        return shouldShowPromo()
                ? new PromoFragment()
                : new OverviewFragment();
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getSettingsComponent(this, aClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getComponent(this, aClass);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> aClass) {
        return LegacyExtensionsKt.getRepository(this, aClass);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getCallComponent(this, aClass);
    }

}

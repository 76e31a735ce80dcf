/*
 * When attached, shows one of two fragments in the navigation view, chosen by a chain of checks on
 * repositories and permission settings. createFragment picks AppLockPages when shouldShowNewScreen
 * holds, and also tells AppLockPermissionScreen it was shown; otherwise it picks AppLockFragment.
 * All lookups go through LegacyExtensionsKt with this object as receiver.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class ScreenFragmentProvider implements StateListener, ComponentHolder2 {

    @Override
    public void onAttach(@NonNull FragmentNavigationView view) {
        view.showFragment(createFragment());
    }

    public final boolean isSubscribed() {
        // True when the accessibility permission is granted and either IconToggleItem is disabled
        // or usage access is granted.
        return isPurchaseEnabled() && isNotLocked();
    }

    public final boolean isNotLocked() {
        return !getRepository(IconToggleItem.class).isEnabled() || getSettingsComponent(
            PermissionChecker.class).isGranted(AppLockPermissions.USAGE_ACCESS);
    }

    public Fragment createFragment() {
        BaseDialogFragment fragment;
        if (shouldShowNewScreen()) {
            fragment = new AppLockPages();
            getRepository(AppLockPermissionScreen.class).onShown();
        } else {
            fragment = new AppLockFragment();
        }
        return fragment;
    }

    public final boolean isOfferEnabled() {
        return getRepository(StateController.class).isEnabled();
    }

    public final boolean isLicenseValid() {
        final DeprecatedPageState state = (DeprecatedPageContract) getRepository(DeprecatedPageContract.class);
        // A missing repository counts the same as an unavailable or expired state, giving true.
        return (state == null || !state.isAvailable() || state.isExpired());
    }

    public final boolean isTrialActive() {
        return getRepository(TrialStateStore.class).check(1);
    }

    public final boolean isActivationRequired() {
        final DeprecatedPageState state = (UsageStatsPermissionFragment) getRepository(UsageStatsPermissionFragment.class);
        return state == null || !state.isAvailable() || state.isExpired();
    }

    public final boolean isPurchaseEnabled() {
        return getSettingsComponent(PermissionChecker.class).isGranted(AppLockPermissions.ACCESSIBILITY);
    }

    public final boolean shouldShowNewScreen() {
        // The new screen is shown unless the offer is enabled and all four of isSubscribed,
        // isActivationRequired, isLicenseValid and isTrialActive hold. For example, with the offer
        // enabled but the trial check false, the new screen is shown. Evaluation stops early, so
        // later repositories are not queried once the outcome is known.
        return !isOfferEnabled() || !(isSubscribed() && isActivationRequired() && isLicenseValid() && isTrialActive());
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> c) {
        return LegacyExtensionsKt.getSettingsComponent(this, c);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> c) {
        return LegacyExtensionsKt.getRepository(this, c);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> c) {
        return LegacyExtensionsKt.getCallComponent(this, c);
    }
}

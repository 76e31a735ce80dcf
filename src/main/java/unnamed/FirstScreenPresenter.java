/*
 * On each state change, shows a newly built root fragment: ModernRootFragment when the
 * MODERN_ROOT_ENABLED flag is set, LegacyRootFragment otherwise.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Shows the first fragment.
 */
public class FirstScreenPresenter implements StateListener
{

    @Override
    public void onStateChanged(FragmentNavigationView view) {
        view.showFragment(createFragment());
    }

    public Fragment createFragment() {
        return EventBus.get(PermissionGroup.MODERN_ROOT_ENABLED) ? new ModernRootFragment() : new LegacyRootFragment();
    }
}

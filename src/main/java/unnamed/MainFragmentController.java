/*
 * On each state change, shows a home fragment chosen by a feature gate: NewDashboardFragment when
 * the gate is enabled, otherwise DashboardFragment.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class MainFragmentController implements StateListener, ComponentHolder2 {
    @Override
    public void onStateChanged(@NonNull FragmentNavigationView navHost) {
        navHost.showFragment(createHomeFragment());
    }

    public Fragment createHomeFragment() {
        // The gate is read again and a new fragment is built on every call.
        boolean isCampaignEnabled = createService(FeatureGate3.class).isFeatureEnabled();
        Fragment homeFragment;
        if (isCampaignEnabled) {
            homeFragment = new NewDashboardFragment();
        } else {
            homeFragment = new DashboardFragment();
        }
        return homeFragment;
    }
}

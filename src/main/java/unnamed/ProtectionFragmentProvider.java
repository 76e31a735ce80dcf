/*
 * On each state change, shows a newly created PromoCodeWizard fragment in the given navigation
 * view.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class ProtectionFragmentProvider implements StateListener {

    @Override
    public void onStateChanged(@NonNull FragmentNavigationView navigationView) {
        navigationView.showFragment(createFragment());
    }

    /**
     * Returns a new fragment instance on every call.
     */
    public Fragment createFragment() {
        return new PromoCodeWizard();
    }
}

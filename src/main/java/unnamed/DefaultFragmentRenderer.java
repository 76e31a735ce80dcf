/*
 * On each state change it shows a newly created BankingProtectionFlow fragment in the given
 * navigation view; createFragment can be overridden.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class DefaultFragmentRenderer implements StateListener {

    @Override
    public void onStateChanged(@NonNull FragmentNavigationView fragmentNavigationView) {
        fragmentNavigationView.showFragment(createFragment());
    }

    public Fragment createFragment() {
        return new BankingProtectionFlow();
    }
}

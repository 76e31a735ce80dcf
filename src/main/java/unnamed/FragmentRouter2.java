/*
 * Stands in for a fragment navigation view without doing any navigation. It holds a
 * FragmentTransactionStub router built with -1, binds fragments to a NoOpFragmentTransaction over
 * that router's fragment manager, ignores show requests and reports back presses as unhandled.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentRouter2 implements FragmentNavigationView {
    public FragmentNavigator2 router = new FragmentTransactionStub(-1);

    @Override
    public FragmentTransactionWrapper bindFragment(Fragment fragment) {
        return new NoOpFragmentTransaction(router.getFragmentManager(), -1);
    }

    @Override
    public FragmentNavigator2 getNavigator() {
        return this.router;
    }

    @Override
    public void showFragments(List<Fragment> list) {
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void showFragment(Fragment fragment) {
    }
}

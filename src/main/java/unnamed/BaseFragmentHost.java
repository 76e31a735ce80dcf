/*
 * Shows fragments in one container through a navigator built from the given fragment manager and
 * container id, committing the transaction that bindFragment returns. showFragments first calls
 * the navigator's popBackStack, then shows each fragment in list order.
 */
package unnamed;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class BaseFragmentHost implements FragmentNavigationView {

    public FragmentNavigator2 navigator;

    public BaseFragmentHost(androidx.fragment.app.FragmentManager fragmentManager, @LayoutRes int containerId) {
        navigator = new FragmentNavigator(fragmentManager, containerId);
    }

    @Override
    public void showFragments(List<Fragment> fragments) {
        getNavigator().popBackStack();
        for (Fragment fragment : fragments) {
            showFragment(fragment);
            // Commits are asynchronous, so flushing after each one applies every fragment's
            // transaction before the next is committed.
            getNavigator().getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public boolean handleBackPressed() {
        Fragment f = navigator.getPrimaryFragment();
        return f instanceof Activatable2 && ((Activatable2) f).handleBackPressed();
    }

    @Override
    public void showFragment(final Fragment fragment) {
        // Once state is saved, a commit would throw IllegalStateException, so the fragment is
        // silently not shown.
        if (!getNavigator().getFragmentManager().isStateSaved()) {
            bindFragment(fragment).commit();
        }
    }

    @Override
    public FragmentNavigator2 getNavigator(){
        return navigator;
    }
}

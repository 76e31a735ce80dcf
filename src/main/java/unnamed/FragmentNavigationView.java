/*
 * Declares a view contract for showing, binding and back-handling fragments, and makes openPage
 * fall back to showFragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface FragmentNavigationView extends BaseView {
    FragmentNavigator2 getNavigator();

    void showFragments(List<Fragment> fragments);

    FragmentTransactionWrapper bindFragment(Fragment fragment);

    void showFragment(Fragment fragment);

    /**
     * Whether the page shown now is active.
     */
    boolean handleBackPressed();

    /**
     * Implementers may override this to open pages another way.
     */
    default void openPage(Fragment fragment) {
        showFragment(fragment);
    }
}

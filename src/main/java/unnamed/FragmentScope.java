/*
 * Shows each fragment by replacing the container's current fragment through the navigator and
 * committing at once.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentScope extends BaseFragmentHost {

    public FragmentScope(androidx.fragment.app.FragmentManager fm, int containerId) {
        super(fm, containerId);
    }

    @Override
    public FragmentTransactionWrapper bindFragment(Fragment fragment) {
        return getNavigator().replace(fragment);
    }

    @Override
    public void showFragment(Fragment fragment) {
        // bindFragment only prepares the replacement. This commit is what applies it.
        bindFragment(fragment).commit();
    }
}

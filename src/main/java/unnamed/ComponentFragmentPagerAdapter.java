/*
 * Fragment host whose bindFragment shows a fragment by replacing the current one through the
 * navigator and adding the change to the back stack.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ComponentFragmentPagerAdapter extends BaseFragmentHost {
    public ComponentFragmentPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    /**
     * Because the replacement is added to the back stack, pressing back restores the previous
     * fragment.
     */
    @Override
    public FragmentTransactionWrapper bindFragment(Fragment fragment) {
        return getNavigator()
                .replace(fragment)
                .addToBackStackDefault();
    }
}

/*
 * Hosts authentication pages. Each page is pushed onto the back stack with slide animations, and
 * the top page may intercept back presses.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.quanorix.ems2.megafon.R;

/**
 * Creates authentication pages with page transition animations.
 *
 * @see unnamed.AuthorizationPageHost
 */
public class PageManager extends AuthorizationPageHost {

    public PageManager(androidx.fragment.app.FragmentManager fragmentManager, int contentViewId) {
        super(fragmentManager, contentViewId);
    }

    /**
     * The destination enters from the right while the current page exits to the left, and popping
     * reverses this. The transaction reuses the navigator's current tag before it goes onto the
     * back stack.
     */
    @Override
    public FragmentTransactionWrapper bindFragment(Fragment destination) {
        // Generic page transition animation
        return getNavigator()
                .setCustomAnimations(
                        R.anim.page_enter_from_right,
                        R.anim.page_exit_to_left,
                        R.anim.page_enter_from_left,
                        R.anim.page_exit_to_right
                )
                .addToContainer(destination)
                .setTransactionTag(getNavigator().getTransactionTag())
                .addToBackStackDefault();
    }

    /**
     * True when the page on top consumes the back press itself.
     */
    public boolean handlesBackPress() {
        Fragment page = getNavigator().getPrimaryFragment();
        // Returns false for any page that is not an AuthorizationFragment, without asking it.
        return page instanceof AuthorizationFragment && ((AuthorizationFragment) page).handleBackPressed();
    }

    @NonNull
    @Override
    public Fragment createAuthFragment(VisibilitySetting visibilitySetting) {
        // Only the visibility value from the setting is passed to the new fragment.
        return AuthenticationFragment.newInstance(visibilitySetting.getVisibility());
    }
}

/*
 * Builds ResultListener4 commands that act on a FragmentNavigationView when they are invoked
 * later. One opens a SecurityReportDetailFragment with a title and filter options, one shows a
 * given fragment, and one forwards to a StateListener. The lambdas capture their arguments and do
 * nothing until called.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

public final class FragmentNavigation {

    public static ResultListener4 pageWithTitle(@NonNull ActivityLogUtils eventFilterOption, @StringRes int titleResourceId) {

        return (navigationView) -> showPageWithTitle(titleResourceId, eventFilterOption, navigationView);
    }

    /**
     * The title id and the filter options' bundle go under "page_title" and "filter_options", and
     * a new fragment instance is created on each call.
     */
    public static void showPageWithTitle(int titleResourceId, ActivityLogUtils eventFilterOption, FragmentNavigationView navigationView) {
        Bundle bundle = new Bundle();
        bundle.putInt("page_title", titleResourceId);
        bundle.putBundle("filter_options", eventFilterOption.toBundle());

        Fragment fragment = new SecurityReportDetailFragment();
        fragment.setArguments(bundle);

        navigationView.showFragment(fragment);
    }

    public static void showFragment(BaseDialogFragment2 fragment, FragmentNavigationView navigationView) {
        navigationView.showFragment(fragment);
    }

    public static ResultListener4 fragmentCommand(@NonNull BaseDialogFragment2 fragment) {

        return (navigationView) -> showFragment(fragment, navigationView);
    }

    public static ResultListener4 listenerCommand(@NonNull StateListener stateListener) {

        return stateListener::onStateChanged;
    }
}

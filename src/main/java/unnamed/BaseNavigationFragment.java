/*
 * Keeps one argument bundle per fragment and passes it, with each destination, to the fragment's
 * state machine cast as BaseStateMachine.
 */
package unnamed;

import android.os.Bundle;

public abstract class BaseNavigationFragment extends StateFragment {

    public Bundle arguments;

    void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /*
     * Shortcut for state machine navigation method.
     */
    public void navigate(String destination) {
        navigateWithArguments(destination, null);
    }

    public void navigateWithArguments(String destination, Bundle arguments) {
        // With no bundle held, the passed one is adopted, even null; otherwise new keys merge in
        // and overwrite equal keys, so arguments build up across navigations.
        if (this.arguments == null) {
            this.arguments = arguments;
        } else if (arguments != null) {
            this.arguments.putAll(arguments);
        }
        getNavigator().navigateTo(destination, this.arguments);
    }

    public BaseStateMachine getNavigator() {
        return (BaseStateMachine) super.getStateMachine();
    }
}

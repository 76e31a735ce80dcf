/*
 * Base for state machines that keep a StateContext and route events and arguments to the handler
 * registered for the current node.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseStateMachine extends StateMachineBase {
    public StateContext stateContext;

    public BaseStateMachine(StateContext context) {
        stateContext = context;
    }

    public void dispatch(int event, @Nullable Object data) {
        // An event for a node with no registered handler is dropped silently.
        StateHandler handler = handlers.get(getCurrentNode().getId());
        if (handler != null) {
            handler.handle(event, data);
        }
    }

    public void navigateTo(String navId, Bundle bundle) {
        stateContext.postNavigation(navId, bundle);
    }

    public void setArgumentsOnCurrent(@Nullable Bundle bundle) {
        StateHandler handler = handlers.get(getCurrentNode().getId());
        // Only handlers that are BaseNavigationFragment instances receive the arguments; for any
        // other handler the call does nothing.
        if (handler != null && (handler instanceof BaseNavigationFragment)) {
            ((BaseNavigationFragment) handler).setArguments(bundle);
        }
    }
}

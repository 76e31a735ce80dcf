/*
 * Describes a navigation target: the view model class to show, the flow request, and the session
 * scope for callbacks.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface NavigationTarget {
    @NonNull
    Class<? extends AntitheftViewModelBase> getTargetClass();

    ActionRequest getFlow();

    SessionScope getCallbacks();
}

/*
 * Fixed fallback values for a navigation target: session scope, access for everyone and the
 * AntitheftViewModelBase class; none of the three looks at the target argument.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ActionDefaults {
    public static SessionScope defaultScope(NavigationTarget t) {
        return SessionScope.SESSION;
    }

    public static ActionRequest defaultAccess(NavigationTarget t) {
        return ActionRequest.EVERYONE;
    }

    @NonNull
    public static Class defaultTarget(NavigationTarget t) {
        return AntitheftViewModelBase.class;
    }
}

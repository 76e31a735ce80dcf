/*
 * Wraps a callback for a navigation action. The path constructor builds one that opens the given
 * navigation path through IntentLauncher when called.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.commongui.gui.common.controllers.GuiModuleNavigationPath;

public class NavigationAction {

    public final Callback callback;

    public interface Callback {
        void call();
    }

    public NavigationAction(int weight, Callback callback) {
        this.callback = callback;
    }

    public NavigationAction(int weight, @NonNull final GuiModuleNavigationPath navigationPath) {
        // The path is captured by the anonymous callback, so it is resolved only when call runs.
        this(weight, new Callback() {
            @Override
            public void call() {
                IntentLauncher.openNavigationPath(navigationPath);
            }
        });
    }
}

/*
 * Handles a command by building the current subscription state, asking PurchaseFragmentFactory for
 * a page class and opening that page. When no class is returned, nothing opens.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class SettingsLauncher extends BaseCommandHandler {
    @Handler(declaredIn = ProductKeys.class, key = "${655}")
    public void openSettings() {
        Class c = PurchaseFragmentFactory.getFragmentClass(obtain(SubscriptionViewModel.class).buildState());
        if (c != null) {
            PageNavigator.openPage(c);
        }
    }
}

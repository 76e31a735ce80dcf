/*
 * Command handler whose single registered navigation command opens the LicenseActivationFragment2
 * page.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class NavigationCommandHandler extends BaseCommandHandler {
    @Handler(declaredIn = NavigationCommands.class, key = "${446}")
    private void openTargetScreen() {
        PageNavigator.openPage(LicenseActivationFragment2.class);
    }
}

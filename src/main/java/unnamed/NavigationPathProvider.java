/*
 * Contract for objects that expose a GUI module navigation path.
 */
package unnamed;

import com.quanorix.commongui.gui.common.controllers.GuiModuleNavigationPath;

public interface NavigationPathProvider {
    public GuiModuleNavigationPath getNavigationPath();
}

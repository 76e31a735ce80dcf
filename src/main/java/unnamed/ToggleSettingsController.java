/*
 * Holds a single boolean that the command framework reads and writes through two @Handler methods
 * keyed under ToggleCommands.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class ToggleSettingsController extends BaseCommandHandler {

    public boolean enabled;

     @Handler(declaredIn = ToggleCommands.class, key = "${1456}")
     private void setEnabledFromHandler(boolean enabled)
     {
         this.enabled = enabled;
     }

     @Handler(declaredIn = ToggleCommands.class, key = "${1457}")
     private boolean isEnabledFromHandler()
     {
         return enabled;
     }

}

/*
 * Reads and writes the enabled flag of the Switchable found among the parent components.
 */
package unnamed;

public class ToggleComponent extends BaseComponentActivity {
    public void setEnabledState(boolean enabled) {
        getSwitch().setEnabled(enabled);
    }

    public boolean isSwitchOn() {
        return getSwitch().isEnabled();
    }

    public final Switchable getSwitch() {
        return resolveParentComponent(Switchable.class);
    }
}

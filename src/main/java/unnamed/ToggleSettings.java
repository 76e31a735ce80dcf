/*
 * Wizard step that can be switched on or off and asked for its enabled state.
 */
package unnamed;

public interface ToggleSettings extends LegacyWizardStep {
    void setEnabled(boolean enabled);

    boolean isEnabled3();
}

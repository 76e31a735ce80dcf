/*
 * Legacy wizard step that also exposes a refreshState call.
 */
package unnamed;

public interface ScanStateListener extends LegacyWizardStep {

    void refreshState();

}

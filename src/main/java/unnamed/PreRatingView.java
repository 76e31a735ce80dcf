/*
 * View contract for a wizard step whose single button can be enabled or disabled.
 */
package unnamed;

public interface PreRatingView extends LegacyWizardStep {

    void setButtonEnabled(boolean isEnabled);
}

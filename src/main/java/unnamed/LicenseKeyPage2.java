/*
 * Adds the license-key entry step after the superclass registers its own wizard steps.
 */
package unnamed;

public class LicenseKeyPage2 extends LicenseKeyWizardFragment {

    @Override
    public void registerSteps() {
        super.registerSteps();
        registerStep("ID_ENTER_LICENSE_KEY", EnterLicenseKeyStep::new);
    }
}

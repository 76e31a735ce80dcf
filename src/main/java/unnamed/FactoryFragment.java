/*
 * Supplies the wizard's license step by constructing LicenseActivationFragment.
 */
package unnamed;

public class FactoryFragment extends ActivationWizardBase {
    @Override
    public PresenterFactory createLicenseStep() {
        return LicenseActivationFragment::new;
    }
}

/*
 * Activation wizard whose license step presenter factory constructs LicenseActivationFragment4
 * instances.
 */
package unnamed;

public class FactoryProvider extends ActivationWizardBase
{
    @Override
    public PresenterFactory createLicenseStep() {
        return LicenseActivationFragment4::new;
    }
}

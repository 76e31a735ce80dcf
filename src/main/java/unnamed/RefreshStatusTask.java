/*
 * When executed, looks up the LicenseCardController service and tells it that the license was
 * activated.
 */
package unnamed;

public class RefreshStatusTask extends BaseScopedTask {

    @Override
    public void execute() {
        LicenseCardController licenseCardController = getService(LicenseCardController.class);
        licenseCardController.onLicenseActivated();
    }
}

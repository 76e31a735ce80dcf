/*
 * Task that, when executed, looks up the LicenseCardController service and dismisses the license
 * card.
 */
package unnamed;

public class DefaultAction extends BaseScopedTask {

	@Override
	public void execute() {
		LicenseCardController controller = getService(LicenseCardController.class);
		controller.dismissLicenseCard();
	}
}

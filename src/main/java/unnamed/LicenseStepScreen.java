/*
 * When the page is shown, it runs the inherited handling first, then navigates using the
 * license-step identifier.
 */
package unnamed;

public class LicenseStepScreen extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ID_STARTUP_WIZARD_LICENSE_STEP");
    }
}

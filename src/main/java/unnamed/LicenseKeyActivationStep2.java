/*
 * Navigates to the license key activation wizard step on page show.
 */
package unnamed;

public class LicenseKeyActivationStep2 extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ID_LICENSE_KEY_ACTIVATION_WIZARD_STEP");
    }
}

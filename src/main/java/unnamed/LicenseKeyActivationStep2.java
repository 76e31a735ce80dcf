/*
 * Sets the screen id of the license-key activation wizard step when it starts.
 */
package unnamed;

public class LicenseKeyActivationStep2 extends AnalyticsStep {
    @Override
    public void onStart() {
        super.onStart();
        this.setScreenId("ID_LICENSE_KEY_ACTIVATION_WIZARD_STEP");
    }
}

/*
 * Sets a fixed screen id right after the base step's onStart runs.
 */
package unnamed;

public class LicenseStepScreen extends AnalyticsStep {

    @Override
    public void onStart() {
        super.onStart();
        setScreenId("ID_STARTUP_WIZARD_LICENSE_STEP");
    }
}

/*
 * Shows the license-key entry destination after the base page-shown handling.
 */
package unnamed;

public class EnterLicenseKeyStep extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();

        navigate("ID_ENTER_LICENSE_KEY");
    }
}

/*
 * When shown, runs the parent's page-shown handling, then navigates to the mobile-network error
 * page.
 */
package unnamed;

public class ErrorMobileNetworkPage extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ERROR_MOBILE_NETWORK_PAGE");
    }
}

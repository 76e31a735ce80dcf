/*
 * Tracks the ERROR_MOBILE_NETWORK_PAGE screen each time the inherited error page is shown.
 */
package unnamed;

public class ErrorMobileNetworkPage extends AnalyticsStep {

    @Override
    public void showErrorPage() {
        super.showErrorPage();
        trackScreen("ERROR_MOBILE_NETWORK_PAGE");
    }
}

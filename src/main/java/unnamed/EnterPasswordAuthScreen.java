/*
 * Tracks the authorization_enter_password event whenever the page is shown, after base handling.
 */
package unnamed;

public class EnterPasswordAuthScreen extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();
        this.trackEvent("authorization_enter_password");
    }
}

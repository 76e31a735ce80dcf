/*
 * Analytics step that tags itself with the create-PIN step id each time it is shown.
 */
package unnamed;

public class AuthorizationCreatePinStep extends AnalyticsStep {
    @Override
    public void onShow() {
        super.onShow();
        setStepId("authorization_create_pin");
    }
}

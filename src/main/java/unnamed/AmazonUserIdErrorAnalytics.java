/*
 * On entering, this analytics step runs the base entry logic and then logs one fixed ID-error
 * event name.
 */
package unnamed;

public class AmazonUserIdErrorAnalytics extends AnalyticsStep{

    @Override
    public void onEnter() {
        super.onEnter();
        logEvent("ID_ERROR_AMAZON_USER_ID_STEP");
    }

}

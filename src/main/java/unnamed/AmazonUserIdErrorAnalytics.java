package unnamed;

public class AmazonUserIdErrorAnalytics extends AnalyticsStep{

    @Override
    public void onPageShown() {
        super.onPageShown();
        // Logs this error event on every entry into the step.
        navigate("ID_ERROR_AMAZON_USER_ID_STEP");
    }

}

package unnamed;

public class AuthorizationCreatePinStep extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();
        // Set after super.onPageShown() so this id is the one in effect.
        navigate("authorization_create_pin");
    }
}

/*
 * Applies this step whenever the LogStateSource service is not activated or has no connected
 * account; showing the page then navigates to "antitheft_connect_myeset".
 */
package unnamed;

public class AntiTheftFeature extends AnalyticsStep {

    @Override
    public boolean isApplicable() {
        // Either check failing is enough, so the step is skipped only when both hold.
        if(!getService(LogStateSource.class).isActivated() || !getService(LogStateSource.class).isAccountConnected()) {
            return true;
        }

        return false;
    }

    @Override
    public void onPageShown(){
        super.onPageShown();
        navigate("antitheft_connect_myeset");
    }
}

package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("3.0 - create account")
public class CreateAccountAnalyticsEvent extends AnalyticsStep {
    /**
     * Shown only while the user is not logged in.
     */
    @Override
    public boolean isApplicable() {
        return !((LogStateSource) getModule(LogStateSource.class)).isLoggedIn();
    }

    @Override
    public void onPageShown() {
        // The base event is logged before the create_account event.
        super.onPageShown();
        navigate("create_account");
    }
}

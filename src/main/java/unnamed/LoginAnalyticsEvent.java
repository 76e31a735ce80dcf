/*
 * Analytics step that applies only while the anti-theft service reports no logged-in user, and
 * opens the login page when shown.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName(value = "2.0 - login")
public class LoginAnalyticsEvent extends AnalyticsStep {

    @Override
    public boolean isApplicable() {
        return !getDependency(AntiTheftService.class).isLoggedIn();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();

        // Runs after the base class has handled the page being shown.
        navigate("login");
    }
}

/*
 * Analytics-named step that applies only while the email is unverified, and navigates to
 * verify_email_info when its page is shown.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("4.0 - verify email info")
public class VerifyEmailInfoFragment extends AnalyticsStep {

    @Override
    public boolean isApplicable() {
        return !getService(LogStateSource.class).isEmailVerified();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("verify_email_info");
    }
}

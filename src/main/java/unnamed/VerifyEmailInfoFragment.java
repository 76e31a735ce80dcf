/*
 * Analytics step that is needed only while the email is not verified, and adds a verify_email_info
 * event on top of the base screen tracking.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("4.0 - verify email info")
public class VerifyEmailInfoFragment extends AnalyticsStep {

    @Override
    public boolean isVerificationNeeded() {
        return !getService(LogStateSource.class).isEmailVerified();
    }

    @Override
    public void trackScreen() {
        super.trackScreen();
        trackEvent("verify_email_info");
    }
}

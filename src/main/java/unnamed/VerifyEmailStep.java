/*
 * Analytics step that, once its page is shown, navigates to the email-verification destination.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 2.2 - Verify Email")
public class VerifyEmailStep extends AnalyticsStep {

    @Override
    public void onPageShown() {
        // Superclass handling runs before the navigation.
        super.onPageShown();
        navigate("antitheft_login_verify_email");
    }

}

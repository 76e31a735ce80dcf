/*
 * After base page-shown handling, navigates to "apple_signin" each time this analytics step is
 * shown.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("2.2.1 - login via apple")
public class AppleSignInPage2 extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("apple_signin");
    }
}

/*
 * When its page is shown, passes the step's data along as the "email" argument while navigating to
 * the account-creation destination.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 2.1 - Create account")
public class CreateAccountStep extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();
        Bundle params = new Bundle();
        // getData() must hold a String here, or the cast throws ClassCastException.
        params.putString("email", (String)getData());
        navigateWithArguments("antitheft_create_account", params);
    }
}

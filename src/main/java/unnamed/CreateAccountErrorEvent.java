/*
 * Once the base step's page-shown handling runs, it navigates to the account-creation error
 * destination, passing the step's data as an "error_code" argument.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Create account error")
public class CreateAccountErrorEvent extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();
        Bundle bundle = new Bundle();
        // The step data must be a Long, since it is cast and stored as a long.
        bundle.putLong("error_code", (Long) getData());
        navigateWithArguments("antitheft_create_account_operation_error", bundle);
    }
}

/*
 * When shown, passes the step's data as the long "error_code" argument while navigating to the
 * log-in error destination.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Log In Error")
public class LogInErrorStep extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();
        Bundle params = new Bundle();
        // getData() must be a non-null Long; null would throw when unboxed.
        params.putLong("error_code", ((Long)getData()).longValue());
        navigateWithArguments("antitheft_log_in_operation_error", params);
    }
}

/*
 * Analytics step that, when shown, navigates to the verify-email error screen and passes its data
 * as a long error code.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName( "Verify Email - Error" )
public class VerifyEmailErrorEvent2 extends AnalyticsStep
{
@Override
public void onPageShown()
{
    super.onPageShown();

    Bundle bundle = new Bundle();
    bundle.putLong( "error_code", (Long) getData() );
    navigateWithArguments( "antitheft_verify_email_operation_error", bundle );
}
}

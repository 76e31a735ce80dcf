/*
 * An analytics error event for a failed email verification, which passes its event key to the base
 * class.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("4.2 - verify email operation error")
public class VerifyEmailErrorEvent extends ErrorEventBase {

    public VerifyEmailErrorEvent() {
        super("verify_email_error");
    }
}

/*
 * Analytics error event for a failed check-credentials operation, reported under the id
 * check_credentials_error.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("2.2 - check credentials operation error")
public class CheckCredentialsErrorEvent extends ErrorEventBase {

    public CheckCredentialsErrorEvent() {
        super("check_credentials_error");
    }
}

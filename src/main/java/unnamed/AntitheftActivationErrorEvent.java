/*
 * Defines the error event raised when the antitheft activation operation fails, passing a fixed
 * event key to its base.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 13 - antitheft activation operation error")
public class AntitheftActivationErrorEvent extends ErrorEventBase {
    public AntitheftActivationErrorEvent() {
        super("antitheft_activate_operation_error");
    }
}

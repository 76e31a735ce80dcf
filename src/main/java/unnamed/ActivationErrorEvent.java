/*
 * Analytics error event that passes the fixed identifier activation_error to its base class.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("3 - activate operation error")
public class ActivationErrorEvent extends ErrorEventBase {

    public ActivationErrorEvent() {
        super("activation_error");
    }
}

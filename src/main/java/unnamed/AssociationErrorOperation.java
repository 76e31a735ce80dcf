/*
 * Error step for the association operation, passing the key associate_error to the shared error
 * base.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName(value = "5.2 - association operation - error")
public class AssociationErrorOperation extends ErrorEventBase {

    public AssociationErrorOperation() {
        super("associate_error");
    }
}

/*
 * Analytics error event for a failed licence fetch, reported under the event name
 * get_licences_error.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("1 - get licences operation")
public class GetLicencesErrorEvent extends ErrorEventBase {

    public GetLicencesErrorEvent() {
        super("get_licences_error");
    }

}

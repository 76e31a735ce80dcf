/*
 * Analytics event that reports a failed disconnect under a fixed event name.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("2 - disconnect operation error")
public class DisconnectFailedEvent extends AnalyticsNamedEvent {
    public DisconnectFailedEvent() {
        super("disconnecting_failed");
    }
}

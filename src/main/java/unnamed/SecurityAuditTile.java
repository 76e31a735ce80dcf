/*
 * Dashboard tile for the security audit feature. configure fills the page builder with icons,
 * texts, the first-screen action, a close button and order index 4. keyOf turns a statistic
 * event's id into a NetworkThreatType. getMappings returns the static BENEFITS map, keyed by that
 * same type, which pairs each threat with a text resource and the activity log types it covers.
 */
package unnamed;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.ems2.megafon.R;

import java.util.HashMap;
import java.util.Map;

public class SecurityAuditTile extends MessageMapper<NetworkThreatType> {

    /**
     * Double-brace initialization builds an anonymous HashMap subclass with two entries. Threat
     * types not listed here have no binding.
     */
    public static final Map<NetworkThreatType, Binding> BENEFITS = new HashMap<NetworkThreatType, Binding>() {
        {
            put(NetworkThreatType.ROAMING_DETECTED, createBinding(R.string.benefits_security_audit_roaming,
                    ActivityLogUtils.ofLogTypes(ActivityEvent.DATA_ROAMING, ActivityEvent.CELL_ROAMING)));
            put(NetworkThreatType.PUBLIC_WIFI_DETECTED, createBinding(R.string.benefits_security_audit_open_wifi,
                    ActivityLogUtils.ofLogTypes(ActivityEvent.OPEN_WIFI)));
        }
    };

    public SecurityAuditTile(TileContext context) {
        super(context);
    }

    @Override
    public void configure(PageConfig.PageConfigBuilder builder) {
        builder
                .setPrimaryIconRes(R.drawable.featureicon_securityaudit)
                .setSecondaryIconRes(R.drawable.dashboard_securityaudit_off)
                .setTitleRes(R.string.tile_security_audit)
                .setSubtitleRes(R.string.benefits_security_audit_description)
                .setActionHandler(new FirstScreenPresenter())
                .setHasCloseButton(true)
                .setOrderIndex(4);
    }

    @Override
    public Map<NetworkThreatType, Binding> getMappings() {
        return BENEFITS;
    }

    @Override
    public NetworkThreatType keyOf(StatisticEntry event) {
        // The event id is converted through NetworkThreatType.fromCode, which decides what an
        // unknown id yields.
        return NetworkThreatType.fromCode(event.getEventId());
    }
}

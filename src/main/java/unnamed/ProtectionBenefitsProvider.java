/*
 * Maps security statistics to benefit messages. Each SecurityEvent2 key is bound to a string
 * resource and to the activity log event types that count toward it. keyOf turns a StatisticEntry
 * into a key by its statistic group. The parent MessageMapper is given isAlwaysEnabled, which
 * always returns true.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.ems2.megafon.R;

import java.util.HashMap;
import java.util.Map;

public class ProtectionBenefitsProvider extends MessageMapper<SecurityEvent2> {
    /**
     * One static map shared by every instance. getMappings returns this map directly, so any
     * change to it affects all providers.
     */
    public static final Map<SecurityEvent2, MessageMapper.Binding> benefitDescriptions = new HashMap<SecurityEvent2, MessageMapper.Binding>() {
        {
            put(SecurityEvent.FILES_SCANNED, MessageMapper.createBinding(R.string.benefits_antivirus_file_scans,
                    ActivityLogUtils.ofLogTypes(ActivityEvent.FIRST_SCAN_SCAN_FINISHED,
                            ActivityEvent.ON_DEMAND_SCAN_FINISHED,
                            ActivityEvent.ON_CHARGER_SCAN_FINISHED,
                            ActivityEvent.SCHEDULED_SCAN_FINISHED,
                            ActivityEvent.FILE_SCANNED,
                            ActivityEvent.ON_EXTERNAL_MEDIA_SCAN_FINISHED)));
            put(SecurityEvent.NEW_APP_SCANNED, MessageMapper.createBinding(R.string.benefits_antivirus_scans,
                    ActivityLogUtils.ofLogTypes(ActivityEvent.NEW_APP_SCANNED)));
        }
    };

    public ProtectionBenefitsProvider(@NonNull TileContext tileContext) {
        super(ProtectionBenefitsProvider::isAlwaysEnabled);
    }

    @Override
    public void configure(PageConfig.PageConfigBuilder configBuilder) {

    }

    @Override
    public Map<SecurityEvent2, Binding> getMappings() {
        return benefitDescriptions;
    }

    @Override
    public SecurityEvent2 keyOf(StatisticEntry event) {
        if (event.getStatisticGroup() == ProductModule.ANTIVIRUS) {
            return SecurityEvent.fromCode(event.getEventId());
        } else if (event.getStatisticGroup() == ProductModule.COMMON) {
            return AppInstallStatus.fromValue(event.getEventId());
        }

        return OtherModuleEvent.fromCode(event.getEventId());
    }

    public static boolean isAlwaysEnabled() {
        return true;
    }
}

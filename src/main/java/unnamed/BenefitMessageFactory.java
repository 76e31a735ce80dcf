/*
 * Builds benefit items from statistic entries by mapping each entry to an event key and then to a
 * message binding in a shared static map. The map extends the base descriptions with one
 * antiphishing entry. buildItem disables new-website-visit entries unless the constructor flag
 * includes them.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.quanorix.activitylog.ActivityCategory;
import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.ems2.megafon.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class BenefitMessageFactory extends ProtectionBenefitsProvider {
    /**
     * Built once and shared by all instances: the inherited descriptions are copied first, then
     * the new-website binding filtered to antiphishing activity at OK severity.
     */
    public static final Map<SecurityEvent2, MessageMapper.Binding> benefitsMap = new HashMap<SecurityEvent2, MessageMapper.Binding>() {{
        putAll(ProtectionBenefitsProvider.benefitDescriptions);
        put(AntiphishingEvent.NEW_WEBSITE_VISITED,
                MessageMapper.createBinding(R.string.benefits_antiphishing_websites, new ActivityLogUtils(ActivityEvent.ofCategory(ActivityCategory.ANTIPHISHING), new HashSet(Collections.singletonList(LogSeverity.OK)))));
    }};

    public final boolean includeNewWebsite;

    public BenefitMessageFactory(final boolean includeNewWebsite) {
        // The base class receives isAlwaysEnabled, which returns true.
        super(BenefitMessageFactory::isAlwaysEnabled);
        this.includeNewWebsite = includeNewWebsite;
    }

    @Override
    public Map<SecurityEvent2, MessageMapper.Binding> getMappings() {
        return benefitsMap;
    }

    @Override
    public SecurityEvent2 keyOf(StatisticEntry item) {
        // ANTIVIRUS entries map to SecurityEvent, COMMON to AppInstallStatus, and every other
        // group to AntiphishingEvent.
        return item.getStatisticGroup() == ProductModule.ANTIVIRUS ? SecurityEvent.fromCode(item.getEventId())
                : item.getStatisticGroup() == ProductModule.COMMON ? AppInstallStatus.fromValue(item.getEventId())
                : AntiphishingEvent.fromId(item.getEventId());
    }

    public static boolean isAlwaysEnabled() {
        return true;
    }

    @Override
    public BenefitItem buildItem(StatisticEntry item, @StringRes int resId, @NonNull ResultListener4 result) {
        boolean enabled = true;
        // Groups are compared by code; only the antiphishing new-website event depends on
        // includeNewWebsite.
        if (item.getStatisticGroup().getCode() == ProductModule.ANTIPHISHING.getCode() && item.getEventId() == PhishingEventType.NEW_WEBSITE_VISITED.getCode()) {
            enabled = includeNewWebsite;
        }
        return new BenefitItem(resId, item.getValue(), result, enabled);
    }

    @Override
    public void configure(PageConfigBuilder config) {

    }
}

/*
 * Maps app-lock statistic events to dashboard messages. configure fills the page builder with
 * icons, title and subtitle, a ScreenFragmentProvider action, a close button and order index 5.
 * keyOf turns an event's id into an AppLockState through fromCode, and getMappings returns the
 * static table that pairs each state with a Binding.
 */
package unnamed;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.ems2.megafon.R;

import java.util.HashMap;
import java.util.Map;

public class AppLockBenefit extends MessageMapper<AppLockState> {
    public AppLockBenefit(TileContext tc) {
        super(tc);
    }

    @Override
    public void configure(PageConfig.PageConfigBuilder b) {
        b.setPrimaryIconRes(R.drawable.featureicon_applock).setSecondaryIconRes(R.drawable.dashboard_applock_off)
                .setTitleRes(R.string.app_lock_feature).setSubtitleRes(R.string.app_lock_description)
                .setActionHandler(new ScreenFragmentProvider())
                .setHasCloseButton(true).setOrderIndex(5);
    }

    @Override
    public Map<AppLockState, Binding> getMappings() {
        // Returns the shared static map itself, so all instances share the same three entries.
        return benefitsByType;
    }

    @Override
    public AppLockState keyOf(StatisticEntry event) {
        return AppLockState.fromCode(event.getEventId());
    }

    public static final Map<AppLockState, Binding> benefitsByType =
            new HashMap<AppLockState, Binding>() {
                {
                    // Protected apps get an action binding built on a navigation listener command.
                    // The other two states get log bindings, each filtered to a single
                    // activity-log event type.
                    put(AppLockState.PROTECTED_APPS,
                            MessageMapper.actionBinding(R.string.benefits_app_lock_protected,
                                    FragmentNavigation.listenerCommand(
                                            new ScreenFragmentProvider())));
                    put(AppLockState.APP_UNLOCKED, MessageMapper.logBinding(R.string.benefits_app_lock_unlocked, LogTypeFilter.ofLogTypes(ActivityEvent.APP_LOCK_APP_UNLOCKED)));
                    put(AppLockState.APP_UNAUTHORIZED_ATTEMPTS, MessageMapper.logBinding(R.string.benefits_app_lock_unauthorized, LogTypeFilter.ofLogTypes(ActivityEvent.APP_LOCK_UNSUCCESSFUL_LOG_IN)));
                }
            };
}

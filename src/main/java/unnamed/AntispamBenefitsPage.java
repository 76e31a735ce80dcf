/*
 * Builds the call-filter benefits page. configure sets its icons, title, subtitle, close button
 * and order index 3. getMappings hands the shared stateDescriptions table to MessageMapper, and
 * keyOf derives the CallEventType from TileEvent.getEventId(). Each binding pairs a string
 * resource with an action. When that action runs with a navigation view, it opens a new
 * ActivityLogFragment filtered to the matching ActivityEvent.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.ems2.megafon.R;

import java.util.HashMap;
import java.util.Map;

public class AntispamBenefitsPage extends MessageMapper<CallEventType> {

    /**
     * Static table filled once by an instance initializer and shared by every page instance. Only
     * the three listed call event types have bindings: outgoing, incoming and blocked map to
     * OUTGOING_CALL, INCOMING_CALL and NUMBER_BLOCKED.
     */
    public static final Map<CallEventType, MessageMapper.Binding> stateDescriptions = new HashMap<CallEventType, MessageMapper.Binding>() {
        {
            put(CallEventType.NEW_OUTGOING_CALL, createBindingWith(R.string.benefits_antispam_outgoing_calls,
                    toActivityLogAction(ActivityEvent.OUTGOING_CALL)));
            put(CallEventType.NEW_INCOMING_CALL, createBindingWith(R.string.benefits_antispam_received_calls,
                    toActivityLogAction(ActivityEvent.INCOMING_CALL)));
            put(CallEventType.NEW_BLOCKED_COMMUNICATION, createBindingWith(R.string.benefits_antispam_blocked_messages,
                    toActivityLogAction(ActivityEvent.NUMBER_BLOCKED)));
        }
    };

    public AntispamBenefitsPage(TileContext c) {
        super(c);
    }

    @Override
    public void configure(PageConfig.PageConfigBuilder builder) {
        builder.setPrimaryIconRes(R.drawable.featureicon_callfilter).setSecondaryIconRes(R.drawable.dashboard_callfilter_new_off)
                .setTitleRes(R.string.call_filter)
                .setSubtitleRes(R.string.benefits_antispam_description)
                .setActionHandler(new MainScreenRouter())
                .setHasCloseButton(true)
                .setOrderIndex(3);
    }

    @Override
    public Map<CallEventType, Binding> getMappings() {
        return stateDescriptions;
    }

    @Override
    public CallEventType keyOf(StatisticEntry StatisticEntry) {
        return CallEventType.fromValue(TileEvent.getEventId());
    }

    /**
     * Delegates to createActivityLogAction, so both give the same kind of action.
     */
    public static ResultListener4 toActivityLogAction(ActivityEvent activityEvent) {
        return createActivityLogAction(activityEvent);
    }

    public static ResultListener4 createActivityLogAction(final ActivityEvent activityEvent) {
        // The lambda captures activityEvent. Each run builds a new fragment, so repeated clicks
        // never reuse an older one.
        return navigationView -> {
            openActivityLog(activityEvent, navigationView);
        };
    }

    public static void openActivityLog(final ActivityEvent activityEvent, FragmentNavigationView navigationView) {
        Bundle params = new Bundle();
        // The filter for the chosen event is nested as its own Bundle under the "filter_params"
        // key of the fragment arguments.
        params.putBundle("filter_params", ActivityLogUtils.forEvent(activityEvent).toBundle());

        Fragment fragment = new ActivityLogFragment();
        // The arguments are set before showFragment, so they are present when the fragment is
        // attached.
        fragment.setArguments(params);
        navigationView.showFragment(fragment);
    }
}

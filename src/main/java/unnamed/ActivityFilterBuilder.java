package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.activitylog.ActivityEvent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ActivityFilterBuilder {
    @NonNull
    public final Set<LogSeverity> eventFilters = new HashSet<>();
    @NonNull
    public final Set<ActivityEvent> activityTypes = new HashSet<>();
    @NonNull
    public final Set<Integer> ids = new HashSet<>();

    /**
     * Add an id to match
     *
     * @param activityId The event's id
     * @return this
     */
    public ActivityFilterBuilder addId(int activityId) {
        ids.add(activityId);
        return this;
    }

    /**
     * Add a set of the activity type to match
     *
     * @param activityEventSet The set of the activity type
     * @return this
     */
    public ActivityFilterBuilder addActivityTypes(@NonNull Set<ActivityEvent> activityEventSet) {
        activityTypes.addAll(activityEventSet);
        return this;
    }

    /**
     * Add an Activity Type to match
     *
     * @param activityType The activity type
     * @return this
     */
    public ActivityFilterBuilder addActivityType(@NonNull ActivityEvent... activityType) {
        activityTypes.addAll(Arrays.asList(activityType));
        return this;
    }

    /**
     * Add severity to match
     *
     * @param logSeverity the event's severity
     * @return this
     */
    public ActivityFilterBuilder addEventFilters(@NonNull LogSeverity... logSeverity) {
        eventFilters.addAll(Arrays.asList(logSeverity));
        return this;
    }

    /**
     * Build the filters
     *
     * @return filter utils
     */
    public ActivityLogUtils build() {
        return new ActivityLogUtils(activityTypes, eventFilters, ids);
    }
}

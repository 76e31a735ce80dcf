/*
 * Holds an activity-log filter made of a set of ActivityEvent values, a set of LogSeverity values
 * and a set of integer ids, and copies it into and out of an Android Bundle. The constructors keep
 * the given sets by reference, so the filter shares them with whoever passed them in. toBundle
 * writes the event codes, one boolean per severity and the ids under three keys, and fromBundle
 * reads those keys back into new sets.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.quanorix.activitylog.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Utility holder to get filters of activity logs
 */
public class ActivityLogUtils {

    @NonNull
    public final Set<ActivityEvent> logs;
    @NonNull
    public final Set<LogSeverity> statuses;
    /**
     * Unlike logs and statuses this field has no NonNull mark; the three-argument constructor
     * stores whatever set it is given.
     */
    public final Set<Integer> infos;

    public ActivityLogUtils(@NonNull Set<ActivityEvent> logs, @NonNull Set<LogSeverity> statuses) {
        this.logs = logs;
        this.statuses = statuses;
        // This constructor always starts with an empty mutable info set that callers can fill
        // through getHiddenIds.
        this.infos = new HashSet<>();
    }

    /**
     * Both sets come from Collections.emptySet, so they cannot be added to; only the info set of
     * this instance is mutable.
     */
    public static ActivityLogUtils newFilterState() {
        return new ActivityLogUtils(Collections.<ActivityEvent>emptySet(), Collections.<LogSeverity>emptySet());
    }

    public static ActivityLogUtils ofStatus(@NonNull Set<ActivityEvent> logs, @NonNull LogSeverity logSeverity) {
        return new ActivityLogUtils(logs, Collections.singleton(logSeverity));
    }

    public static ActivityLogUtils ofLogs(@NonNull Set<ActivityEvent> logs) {
        return new ActivityLogUtils(logs, Collections.<LogSeverity>emptySet());
    }

    /**
     * Repeated severities in the varargs collapse into one set entry.
     */
    public static ActivityLogUtils ofStatuses(@NonNull Set<ActivityEvent> activityEvents, @NonNull LogSeverity... statuses) {
        return new ActivityLogUtils(activityEvents, new HashSet<>(Arrays.asList(statuses)));
    }

    public static ActivityLogUtils ofLogTypes(@NonNull ActivityEvent... types) {
        return new ActivityLogUtils(new HashSet<>(Arrays.asList(types)), Collections.<LogSeverity>emptySet());
    }

    public static ActivityFilterBuilder builder() {
        return new ActivityFilterBuilder();
    }

    @NonNull
    public Set<ActivityEvent> getLogs() {
        return logs;
    }

    /**
     * Returns the same set object as getLogs, just as getReportTypes returns the same object as
     * getStatuses.
     */
    @NonNull
    public Set<ActivityEvent> getCategories() {
        return logs;
    }

    @NonNull
    public Set<LogSeverity> getStatuses() {
        return statuses;
    }

    @NonNull
    public Set<LogSeverity> getReportTypes() {
        return statuses;
    }

    public Set<Integer> getHiddenIds() {
        return infos;
    }

    /**
     * Event codes go into a list in the set's iteration order, while severities are stored by
     * position rather than by code.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<Integer> logIds = new ArrayList<>();
        for (ActivityEvent l : getLogs()) {
            logIds.add(l.getCode());
        }
        bundle.putIntegerArrayList("log_ids", logIds);

        // Position i stands for LogSeverity.values()[i]; for example, with three severities and
        // only the second selected, the array is {false, true, false}.
        boolean[] statuses = new boolean[LogSeverity.values().length];
        int i = 0;
        for (LogSeverity status : LogSeverity.values()) {
            statuses[i] = this.getStatuses().contains(status);
            i += 1;

        }
        bundle.putBooleanArray("statuses", statuses);
        bundle.putIntegerArrayList("infos", new ArrayList<>(this.infos));

        return bundle;
    }

    @NonNull
    public static ActivityLogUtils fromBundle(@NonNull Bundle bundle) {
        Set<ActivityEvent> logs = new HashSet<>();
        // A missing key leaves the event set empty rather than failing.
        ArrayList<Integer> logIds = bundle.getIntegerArrayList("log_ids");
        if (logIds != null) {
            for (Integer l : logIds) {
                logs.add(ActivityEvent.fromCode(l));
            }
        }
        Set<LogSeverity> statuses = new HashSet<>();
        boolean[] statusArray = bundle.getBooleanArray("statuses");
        if (statusArray != null) {
            LogSeverity[] allStatuses = LogSeverity.values();
            // Statuses are only restored when the stored array matches the current number of values
            if (allStatuses.length == statusArray.length) {
                for (int i = 0; i < allStatuses.length; i++) {
                    if (statusArray[i]) {
                        statuses.add(allStatuses[i]);
                    }
                }
            }
        }
        // With no stored ids the restored filter keeps the immutable empty set, so its
        // getHiddenIds set cannot be added to.
        Set<Integer> infos = Collections.emptySet();
        ArrayList<Integer> infoIds = bundle.getIntegerArrayList("infos");
        if (infoIds != null) {
            infos = new HashSet<>(infoIds);
        }
        return new ActivityLogUtils(logs, statuses, infos);
    }

    /**
     * Used by fromBundle; the info set is stored as given, so whether it can be added to depends
     * on the caller.
     */
    public ActivityLogUtils(@NonNull Set<ActivityEvent> logs, @NonNull Set<LogSeverity> statuses, Set<Integer> infos) {
        this.logs = logs;
        this.statuses = statuses;
        this.infos = infos;
    }
}

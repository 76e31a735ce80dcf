/*
 * Records which activity-log events the user has deleted, either one by one as a set of event
 * codes or all at once as a flag, and keeps both in settings. The codes are stored as a JSON list,
 * read lazily on the first lookup and written back in full after each addition. Each bulk or
 * single deletion can also be reported to analytics.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.activitylog.ActivityEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONException;

public class ActivityLogDeleter {

    @NonNull
    public final SettingsRepository settings;

    @NonNull
    public final TimeProvider clock;

    /**
     * Codes of deleted events; being a set, a code added twice is kept once.
     */
    public final Set<Integer> deletedLogIds = new HashSet<>();

    @Inject
    public ActivityLogDeleter(@NonNull SettingsRepository settings, @NonNull TimeProvider clock) {
        this.settings = settings;
        this.clock = clock;
    }

    public final void loadDeletedIds() {
        String deletedIdsJson = settings.getValue3(ActivityLogSettingKey.DELETED_LOG_IDS);

        // An empty stored string means nothing was saved; a malformed one is logged and leaves the
        // set unchanged.
        if (!deletedIdsJson.isEmpty()) {
            try {
                List<Integer> deletedIds = IdListJson.fromJson(deletedIdsJson);
                deletedLogIds.addAll(deletedIds);
            } catch (JSONException e) {
                ActivityLogger.getInstance().forClass(ActivityLogDeleter.class).withCause(e).error("${979}");
            }
        }
    }

    public final void markAllLogsDeleted() {
        Analytics.newScreenEvent()
                .send(ActivityLogEvent.ALL_LOGS_DELETED);
    }

    public void notifyLogDeleted(ActivityEvent activityEvent, Long entryTime) {
        long now = clock.getOffsetMillis();
        // Age is the clock's current value minus the entry time, e.g. 10000 and 4000 give 6000;
        // entryTime must not be null, since it is unboxed.
        Long age = now - entryTime;

        Analytics.newScreenEvent()
                .put("logType", activityEvent)
                .put("logCategory", activityEvent.getCategory())
                .put("logAge", age)
                .send(ActivityLogEvent.ONE_LOG_DELETED);
    }

    public void clearAllLogs() {
        settings.setValue(ActivityLogSettingKey.ALL_LOGS_DELETED, true);
        markAllLogsDeleted();
    }

    public void addDeletedLogs(List<ActivityEvent> deletedEntries) {
        List<Integer> deletedIds = new ArrayList<>();

        for (ActivityEvent event : deletedEntries) {
            deletedIds.add(event.getCode());
        }

        deletedLogIds.addAll(deletedIds);

        saveDeletedIds();
    }

    public final void saveDeletedIds() {
        String json = IdListJson.toJson(new ArrayList<Integer>(deletedLogIds));
        settings.setValue(ActivityLogSettingKey.DELETED_LOG_IDS, json);
    }

    public boolean isLogDeleted(@NonNull ActivityEvent logId) {
        boolean allLogsDeleted = settings.getValue3(ActivityLogSettingKey.ALL_LOGS_DELETED);
        // The set is loaded only when the flag is off and the set is still empty, so while no
        // codes are stored each call reads settings again; the flag alone marks every event
        // deleted.
        if (!allLogsDeleted && deletedLogIds.isEmpty()) {
            loadDeletedIds();
        }
        return allLogsDeleted || deletedLogIds.contains(logId.getCode());
    }
}

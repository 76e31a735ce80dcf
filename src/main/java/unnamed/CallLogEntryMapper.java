/*
 * Turns a list of call events into activity-log rows. For each event, mapCallLogEntries picks the
 * severity, title, icon and activity event from the event's block state and direction. It attaches
 * the display text and a (number, name) pair to the row, then hands the list to
 * ActivityLogItems.buildItemsWithHeaders. getPairData returns a row's tag when that tag is a Pair,
 * and null otherwise.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

public class CallLogEntryMapper {

    @NonNull
    public static List<Pair<Integer, Object>> mapCallLogEntries(List<DeviceItem> callEvents) {
        List<ActivityLogEntry> list = new ArrayList<>();
        for (DeviceItem eventCall : callEvents) {
            String message;
            LogSeverity logSeverity;
            int messageType;
            int iconResource;
            ActivityEvent event;
            // Only UNDEFINED counts as an ordinary call; every other state, null included, is
            // treated as blocked and shown with ERROR severity.
            if (CallEvents.BlockState.UNDEFINED.equals(eventCall.getState())) {
                logSeverity = LogSeverity.INFORMATION;
                // The comparison is made on the constant, so a null direction does not throw and
                // falls through to the outgoing branch.
                if (CallEvents.EventDirection.IN.equals(eventCall.getDirection())) {
                    messageType = R.string.call_log_incoming_call;
                    iconResource = R.drawable.log_cf_infoincom;
                    event = ActivityEvent.INCOMING_CALL;
                } else {
                    messageType = R.string.call_log_outgoing_call;
                    iconResource = R.drawable.log_cf_info;
                    event = ActivityEvent.OUTGOING_CALL;
                }
            } else {
                logSeverity = LogSeverity.ERROR;
                messageType = R.string.call_filter_blocked_call;
                // Blocked calls share one title whatever their direction; only the icon tells
                // incoming from outgoing.
                iconResource = CallEvents.EventDirection.IN.equals(eventCall.getDirection()) ? R.drawable.log_cf_blocked : R.drawable.log_cf_outgoing_blocked;
                event = ActivityEvent.NUMBER_BLOCKED;
            }

            LogEntry entry = new LogEntry(event);
            entry.setDateId(eventCall.getDateId());

            ActivityLogEntry item = new ActivityLogEntry(entry, logSeverity);
            item.setTitleRes(messageType);
            item.setIconRes(iconResource);

            message = getDisplayNumber(eventCall);

            item.setText(message);
            item.setData(makePair(eventCall.getNumber(), eventCall.getName()));
            list.add(item);
        }
        // The helper may add header rows, so the result can be longer than the input list.
        return ActivityLogItems.buildItemsWithHeaders(list);
    }

    @NonNull
    public static Pair<String, String> makePair(String firstItem, String secondItem) {
        return new Pair<>(firstItem, secondItem);
    }

    @Nullable
    public static Pair<String, String> getPairData(@NonNull ActivityLogEntry entry) {
        Object data = entry.getTag();
        if (data instanceof Pair<?, ?>) {
            // Only the raw Pair type is checked; the types of its parts are not verified by this
            // cast.
            return (Pair<String, String>) data;
        }

        return null;
    }

    @NonNull
    public static String getDisplayNumber(@NonNull DeviceItem event) {
        String number = event.getNumber();
        String name = event.getName();

        // For number "555" and name "Home" the text is "555\nHome". With a blank number and name
        // "Home" it is just "Home", and when both are blank it is the hidden-number string.
        if (StringUtils.isBlank(number)) {
            number = StringUtils.isBlank(name) ? ResourceUtils.getString(R.string.call_filter_hidden_number) : name;
        } else if (!StringUtils.isBlank(name)) {
            number += "\n" + name;
        }

        return number;
    }
}

/*
 * Turns activity-log records of blocked calls into displayable log entries, naming the caller when
 * a name can be found. transform handles the NUMBER_BLOCKED event by passing the record's two
 * string values, a phone number and a rule id, to formatCallerLabel. formatCallerLabel asks the
 * contacts provider first and falls back to findContactName, which searches the rule settings by
 * id and then by number.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.commoncore.androidapi.ContactsProvider;
import com.quanorix.ems2.megafon.R;

import java.util.Iterator;
import java.util.List;

public class BlockedNumberLogMapper implements Transformer<LogEntry, ActivityLogEntry>, ComponentHolder2 {
    @Nullable
    public final String findContactName(String number, String ruleId) {
        // Stays null when the rule id is empty, so the lookup below goes straight to matching the
        // number against the rules.
        RuleSettings ruleSettings = null;
        List<RuleSettings> rules = getModule(RuleSettingsProvider.class).getRules();
        if (!StringUtils.isEmptyChars(ruleId)) {
            Iterator<RuleSettings> it = rules.iterator();
            while (true) {
                if (!it.hasNext()) {
                    // Needed because the loop variable still holds the last rule read; without
                    // this reset, an id with no match would silently pick the last rule in the
                    // list.
                    ruleSettings = null;
                    break;
                }
                ruleSettings = it.next();
                if (ruleSettings.getId().equals(ruleId)) {
                    break;
                }
            }
        }
        // Without a rule of match type 3 for this id, the number is matched against all rules
        if (ruleSettings == null || ruleSettings.getMatchType() != 3) {
            ruleSettings = RuleMatcher.findMatch(number, rules);
        }
        if (ruleSettings != null) {
            return ruleSettings.getName();
        }
        return null;
    }

    @Override
    @NonNull
    public ActivityLogEntry transform(@NonNull LogEntry logEntry) {
        ActivityEvent type = logEntry.getType();
        ActivityLogEntry activityLogEntry = ActivityLogEntry.DEFAULT;
        // Any other event type is logged at debug level and yields the shared DEFAULT entry
        // instead of a new one.
        if (ActivityEvent.NUMBER_BLOCKED == type) {
            return new ActivityLogEntry(logEntry, LogSeverity.ERROR).setTitleRes(R.string.activity_log_blocked_unknown_number).setText(formatCallerLabel(logEntry.getStringValue(), logEntry.getStringValue2()));
        }
        Logger2.logDebug(BlockedNumberLogMapper.class, "${483}", type);
        return activityLogEntry;
    }

    @NonNull
    public final String formatCallerLabel(String number, String ruleId) {
        String label;
        // An empty number skips both lookups and shows the hidden-number resource string.
        if (StringUtils.isEmptyChars(number)) {
            label = ResourceUtils.getString(R.string.antispam_hidden_number);
        } else {
            String findDisplayName = getModule(ContactsProvider.class).findDisplayName(number);
            if (StringUtils.isEmptyChars(findDisplayName)) {
                findDisplayName = findContactName(number, ruleId);
            }
            // With no name from either source the label is the bare number; otherwise the name and
            // number sit on two lines, so a rule named Spam and number 555 give "Spam\n555".
            if (StringUtils.isEmptyChars(findDisplayName)) {
                return number;
            }
            label = findDisplayName + "\n" + number;
        }
        return label;
    }
}

/*
 * Turns activity-log entries about launches of protected apps into display entries with a
 * severity, a title and a message. transform wraps each entry in a ThreatRecord and picks ERROR,
 * WARNING or OK from its threats. When exactly one threat is present, it calls getIssueMessageId
 * to choose the message. Event types other than the two launch kinds yield
 * ActivityLogEntry.DEFAULT.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.ems2.megafon.R;

public class BankingProtectionLogMapper implements Transformer<LogEntry, ActivityLogEntry> {


    public static int getIssueMessageId(ThreatRecord threatRecord) {
        // Starts as the empty string, which is kept for a null type or for any type not listed
        // below.
        int issueStringId = R.string.common_empty_string;
        RiskType variant = threatRecord.getThreatType();

        if (variant != null) {
            switch (variant) {
                case VIRUS_CONTAMINATION_RISK:
                case VIRUS_CONTAMINATION_POTENTIAL:
                    // Both virus types share a case and then split: a contamination risk gets the
                    // detection message, a potential one gets the threat message.
                    issueStringId = threatRecord.getThreatType() == RiskType.VIRUS_CONTAMINATION_RISK ? R.string.banking_protection_activity_log_issue_detection : R.string.banking_protection_activity_log_issue_threat;
                    break;
                case ROOT:
                    issueStringId = R.string.banking_protection_activity_log_issue_root;
                    break;
                case UNSECURED_WIFI:
                    issueStringId = R.string.banking_protection_activity_log_issue_wifi;
                    break;
            }
        }

        return issueStringId;
    }

    @NonNull
    @Override
    public ActivityLogEntry transform(@NonNull LogEntry logEntry) {

        ActivityLogEntry result = ActivityLogEntry.DEFAULT;
        ThreatRecord threatRecord = new ThreatRecord(logEntry);
        ActivityEvent event = logEntry.getType();

        switch (event) {
            case UNSAFE_LAUNCH:
            case SAFE_LAUNCH:
                // Safe and unsafe launches alike are judged by the record's threats, not by the
                // event type.
                if (threatRecord.hasThreats()) {
                    // problems found
                    result = new ActivityLogEntry(logEntry, threatRecord.getThreatType() == RiskType.VIRUS_CONTAMINATION_RISK ? LogSeverity.ERROR : LogSeverity.WARNING)
                            .setTitle(ResourceUtils.getString(R.string.banking_protection_activity_log_safe_app_launched_unsecured, threatRecord.getLabel()))
                            .setTextRes(threatRecord.hasSeveralThreats() ? R.string.banking_protection_activity_log_issue_multiple_issues : getIssueMessageId(threatRecord));
                    break;
                }

                // secured launch
                result = new ActivityLogEntry(logEntry, LogSeverity.OK)
                        .setTitle(ResourceUtils.getString(R.string.banking_protection_activity_log_safe_app_launched_secured, threatRecord.getLabel()));
                break;
            default:
                // Unhandled event types are logged, and result stays the default entry.
                Logger2.logWarningValues(BankingProtectionLogMapper.class, "${476}", event);
        }
        return result;
    }
}

/*
 * Converts raw LogEntry records into display-ready ActivityLogEntry objects, filling in the title,
 * text and severity from resource strings. Only network-scan and device-scan types are mapped. For
 * device scans, the severity comes from parsing a numeric level string into a Finding.Severity and
 * mapping that to LogSeverity.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.ems.connectedhome.core.common.entities.Finding;
import com.quanorix.ems2.megafon.R;

public class ActivityLogMapper2 implements Transformer<LogEntry, ActivityLogEntry> {

    @NonNull
    @Override
    public ActivityLogEntry transform(@NonNull LogEntry eventLogEntry) {
        // Returned as it is for any type not handled below.
        ActivityLogEntry actLogItem = ActivityLogEntry.DEFAULT;

        switch (eventLogEntry.getType()) {
            case SCAN_NETWORK:
                // The number value is read here as a device count, and as a vulnerability count in
                // the device-scan branch.
                int devicesFound = eventLogEntry.getNumberValue();

                actLogItem = new ActivityLogEntry(eventLogEntry, LogSeverity.INFORMATION)
                    .setTitle(ResourceUtils.format(R.string.activity_log_scanned_network,
                        eventLogEntry.getStringValue()))
                    .setText(ResourceUtils.format(R.string.device_found_notification_detail, devicesFound));
                break;
            case SCAN_DEVICE:
                String detail;
                int vulnerabilities = eventLogEntry.getNumberValue();

                // A count of zero or below selects the fixed message, which has no number in it.
                if (vulnerabilities > 0) {
                    detail = ResourceUtils.format(R.string.activity_log_scanned_device_detail,
                        vulnerabilities);
                } else {
                    detail = ResourceUtils.getString(R.string.activity_log_scanned_device_any_vulnerabilities);
                }

                String severityLevelString = eventLogEntry.getStringValue2();
                actLogItem = new ActivityLogEntry(eventLogEntry, mapVulnerabilityLevel(severityLevelString))
                    .setTitle(ResourceUtils.format(R.string.activity_log_scanned_device,
                        eventLogEntry.getStringValue()))
                    .setText(detail);
                break;
            default:
                // Unhandled types are only logged at debug level, and the caller still gets
                // DEFAULT.
                Logger2.logDebug(ActivityLogMapper2.class, "${477}", eventLogEntry.getType());
        }

        return actLogItem;
    }

    /**
     * Maps the severity of a finding to LogSeverity.
     *
     * @param severity the (vulnerability) severity filter.
     * @return LogSeverity appropriate for the vulnerability.
     * @see LogSeverity
     */
    @NonNull
    public final LogSeverity mapSeverity(Finding.Severity severity) {
        // CRITICAL maps to ERROR and WARNING maps to WARNING. Every other value, including ANY and
        // null, maps to OK.
        return severity == Finding.Severity.CRITICAL ? LogSeverity.ERROR :
            (severity == Finding.Severity.WARNING ? LogSeverity.WARNING : LogSeverity.OK);
    }

    /**
     * Maps vulnerability level to LogSeverity.
     *
     * @param vulnerabilityLevelString The vulnerability level of the log entry.
     * @return LogSeverity that should be added to the event.
     */
    @NonNull
    public final LogSeverity mapVulnerabilityLevel(String vulnerabilityLevelString) {
        // ANY is the fallback for a blank or non-numeric level, and mapSeverity turns it into OK.
        Finding.Severity vulnerability = Finding.Severity.ANY;
        if (!StringUtils.isBlank(vulnerabilityLevelString) && StringUtils.isDigits(vulnerabilityLevelString)) {
            // If isDigits accepts a string outside int range, parseInt throws
            // NumberFormatException, and it is not caught here.
            int vulnerabilityType = Integer.parseInt(vulnerabilityLevelString);
            vulnerability = Finding.Severity.fromValue(vulnerabilityType);
        }

        return mapSeverity(vulnerability);
    }
}

/*
 * Turns a scan event into display text and an icon resource. Titles and summaries depend on what
 * triggered the scan. A real-time (ON_ACCESS) scan is described by its first item. Any other scan
 * is described by its detection count or its canceled state. The icon depends on the count and the
 * canceled state.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

import java.util.List;

public class ScanLogFormatter {

    public static String getScanTitle(ScanEvent scanLog) {
        switch (scanLog.getScanTrigger()) {
            case ON_ACCESS:
                // For a real-time scan, the first item's path is the title, with a generic label
                // when there are no items.
                List<ListEntry> scanResults = scanLog.getItems();
                if (scanResults != null && !scanResults.isEmpty()) {
                    return scanResults.get(0).getPath();
                } else {
                    return ResourceUtils.getString(R.string.antivirus_realtime_scan);
                }
            case ON_DEMAND:
                return ResourceUtils.getString(R.string.antivirus_device_scan);
            // These three triggers share the scheduled-scan label.
            case FIRST_SCAN:
            case SCHEDULED:
            case FAILED_ANOTHER_SCAN_IN_PROGRESS:
                return ResourceUtils.getString(R.string.antivirus_scheduled_scan);
            case EXTERNAL_MEDIA_SCAN:
                return ResourceUtils.getString(R.string.antivirus_external_storage_scan);
            case ON_CHARGING:
                return ResourceUtils.getString(R.string.antivirus_scan_while_charging);
            case REMOTE_SCAN:
                return ResourceUtils.getString(R.string.antivirus_remote_scan);
            // An undefined trigger is logged with a stack trace and yields an empty title.
            case UNDEFINED:
                Logger2.logErrorWithTrace(ScanLogFormatter.class, "${4}");
                return "";
            default:
                return ResourceUtils.getString(R.string.antivirus_device_scan);
        }
    }

    public static String getScanSummary(ScanEvent scanLog) {
        String summary;

        // Unlike getScanTitle, this branch needs getItems to be non-null and non-empty, because it
        // reads the first item directly.
        if (scanLog.getScanTrigger() == ScanEvent.ScanTrigger.ON_ACCESS) {
            ListEntry item = scanLog.getItems().get(0);
            String detectionName = item.getDetails();

            if (StringUtils.isBlank(detectionName)) {
                summary = ResourceUtils.getString(R.string.antivirus_no_threats_found);
            } else {
                summary = ThreatHelper.getThreatName(detectionName);
            }
        } else {
            int detected = scanLog.countDetected();
            if (detected > 0) {
                // The count fills the chosen string; with 3 detections, either string is formatted
                // with 3. Which one is used depends on ThreatHelper.containsThreat.
                summary = ResourceUtils.getFormattedString(ThreatHelper.containsThreat(scanLog.getItems())
                                ? R.string.antivirus_detections_found_with_count
                                : R.string.antivirus_threats_found_with_count,
                        detected);
            } else {
                summary = scanLog.isCanceled()
                        ? ResourceUtils.getString(R.string.antivirus_canceled)
                        : ResourceUtils.getString(R.string.antivirus_no_threats_found);
            }
        }
        return summary;
    }

    public static int getScanIcon(ScanEvent scanLog) {
        // Detections win over cancellation: a canceled scan that found 2 items still gets the
        // threats icon.
        return scanLog.countDetected() > 0 ? R.drawable.icon_scanlog_threats
                : scanLog.isCanceled() ? R.drawable.icon_scanlog_cancel
                : R.drawable.icon_scanlog_ok;
    }

}

/*
 * Maps scan state to UI resource ids: a background drawable chosen by status, and a title string
 * chosen by scan type.
 */
package unnamed;

import androidx.annotation.DrawableRes;

import com.quanorix.ems2.megafon.R;

public class ScanUiResources {
    /**
     * Warning and critical statuses replace the background; any other status returns the passed
     * default unchanged.
     */
    public static int getScanProgressBackground(ThreatType.ScanStatus scanStatus, @DrawableRes int background) {
        // A null status throws NullPointerException in the enum switch.
        switch (scanStatus) {
            case SCAN_WARNING:
                return R.drawable.scan_progress_warning_background;
            case SCAN_CRITICAL:
                return R.drawable.scan_progress_risk_background;
            default:
                return background;
        }
    }

    public static int getScanCardTitle(ScanController4.ScanType scanSource) {
        // -1 means no title, both for null and for unlisted types, so callers must check for it
        // before using the value as a resource id.
        if (scanSource == null) {
            return -1;
        }
        switch (scanSource) {
            case SCAN_SYSTEM_APPLICATIONS:
                return R.string.scan_card_scanning_system_applications;
            case SCAN_APPLICATIONS:
                return R.string.scan_card_scanning_applications;
            case SCAN_ANDROID_SYSTEM:
                return R.string.scan_card_scanning_system;
            case SCAN_MEDIA:
                return R.string.scan_card_scanning_media;
            case SCAN_ON_ACCESS:
                // On-access scanning uses an antivirus category string rather than a scan-card
                // string.
                return R.string.antivirus_scanning_category_on_access;
            default:
                return -1;
        }
    }
}

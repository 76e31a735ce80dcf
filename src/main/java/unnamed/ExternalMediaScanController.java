/*
 * Handles external media command events by showing toasts, opening dialogs or storing state for
 * later. The detection and scan-result handlers use the same test: act now if the screen is on or
 * the last accessibilityEnabledStateChangedEvent value is TRUE, otherwise defer. Detected media
 * goes either to the options dialog or to quarantineStore. Scan results go to the single-item
 * result page, the threats dialog or scanStatusHolder.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.externalmedia.entity.ExternalMedia;
import com.quanorix.ems2.megafon.R;
import com.quanorix.framework.commands.Handler;

public class ExternalMediaScanController extends BaseCommandHandler {
    public RemovableMediaNotification quarantineStore = new RemovableMediaNotification();
    public ExternalMediaMultipleThreatFound scanStatusHolder = new ExternalMediaMultipleThreatFound();

    public void setScanPending(ScanJob scanJob) {
        // The ScanJob argument is not stored; only the holder's active flag is set.
        this.scanStatusHolder.setActive(true);
    }

    @Handler(
            declaredIn = DeviceKeys.class,
            key = "${587}"
    )
    public void onMediaScanFinished() {
        getHandler(AppToastNotifier.class).showToastResource(R.string.antivirus_external_media_scan_finished);
    }

    @Handler(
            declaredIn = DeviceKeys.class,
            key = "${586}"
    )
    public void onMediaScanStarted() {
        getHandler(AppToastNotifier.class).showToastResource(R.string.antivirus_external_media_scan_started);
    }

    @Handler(
            declaredIn = DeviceKeys.class,
            key = "${585}"
    )
    public void onMediaDetected(ExternalMedia media) {
        // A null media is ignored, and nothing is logged for it.
        if (media != null) {
            if (getHandler(DisplayHelper.class).isScreenOn() || Boolean.TRUE.equals(getPrimaryComponent().getLastValue(EventType.accessibilityEnabledStateChangedEvent))) {
                openScanDetails(media);
            } else {
                storeScanEntity(media);
            }
            TraceLog.log(ExternalMediasMonitor.class, "${585}", ";path=[" + media.getPath() + "]");
        }
    }

    @Handler(
            declaredIn = DeviceKeys.class,
            key = "${584}"
    )
    public void onScanResult(ScanJob scanJob) {
        // With exactly one scanned item, its result page opens whatever the screen or
        // accessibility state; an empty list falls through to the dialog-or-pending test.
        if (scanJob.getScannable().size() == 1) {
            getPrimaryComponent().execute(ScanActions.openScanResult, (ListEntry) scanJob.getScannable().get(0));
        } else if (getHandler(DisplayHelper.class).isScreenOn() || Boolean.TRUE.equals(getPrimaryComponent().getLastValue(EventType.accessibilityEnabledStateChangedEvent))) {
            showRiskDialog(scanJob);
        } else {
            setScanPending(scanJob);
        }
    }

    public void openScanDetails(ExternalMedia media) {
        PageNavigator.startPageWithArgs(ExternalMediaOptionsDialog.class, ExternalMediaOptionsDialog.newArguments(media.getPath(), media.getName()));
    }

    public void storeScanEntity(ExternalMedia media) {
        this.quarantineStore.onMediaDetected(media);
        this.quarantineStore.setActive(true);
    }

    public void showRiskDialog(ScanJob scanJob) {
        Bundle bundle = new Bundle();
        // The dialog gets true when the worst threat level among the scanned items is
        // SCAN_CRITICAL, and false otherwise.
        bundle.putBoolean("RISK_STATE_BUNDLE_KEY", ThreatHelper.getWorstThreatLevel(scanJob.getScannable()) == ScanStatus.ConnectionStateItem.SCAN_CRITICAL);
        PageNavigator.startPageWithArgs(ExternalMediaThreatsDialog.class, bundle);
    }
}

/*
 * Turns scan state events into analytics calls that carry the elapsed seconds and whether the scan
 * was manual. Two handlers share three fields: scanStartedAt marks the current scan,
 * manualScanStartedAt marks a manual scan, and manualScanStarted records how the last scan began.
 * A zero timestamp means there is none. Start events set the fields, and cancel or finish events
 * report them and reset them. Timestamps come from LegacyTimestampProvider. Scan button presses
 * and one referral code result are also forwarded to analytics.
 */
package unnamed;

import com.quanorix.ems.connectedhome.core.common.entities.ScanState;
import com.quanorix.framework.commands.Handler;

public class ConnectedHomeScanTracker extends BaseComponent2 {

    /**
     * Set true at a manual start and reassigned only by the start branch of onNetworkStateChanged,
     * so it survives resets and keeps currentScanMode on MANUAL.
     */
    public boolean manualScanStarted = false;

    public long scanStartedAt = 0;
    public long manualScanStartedAt = 0;

    @Handler(declaredIn = DeviceEvents.class, key = "${621}")
    private void onScanStateChanged(ScanState scanState) {
        switch (scanState) {
            case STARTED_MANUALLY:
                manualScanStarted = true;
                scanStartedAt = currentTimeMillis();
                break;

            case CANCELED_MANUALLY:
                // no break

            case CANCELED_AUTOMATICALLY:
                // CANCELED_MANUALLY falls through to here, and this flag is what tells the two
                // cancel cases apart.
                boolean canceledManually = ScanState.CANCELED_MANUALLY.equals(scanState);
                ConnectedHomeAnalytics.trackScanCanceled(canceledManually, CumulativeEvent.ScanTarget.DEVICE, describeElapsed(false), currentScanMode());
                resetScan();

                // A pending manual scan is reported separately, timed from manualScanStartedAt,
                // then cleared.
                if (hasManualScan()) {
                    ConnectedHomeAnalytics.trackManualScanCanceled(canceledManually, describeElapsed(true), currentScanMode());
                    resetManualScan();
                }
                break;

            case FINISHED:
                ConnectedHomeAnalytics.trackScanFinished(CumulativeEvent.ScanTarget.DEVICE, describeElapsed(false), currentScanMode());
                resetScan();

                if (hasManualScan()) {
                    ConnectedHomeAnalytics.trackManualScanFinished(describeElapsed(true), currentScanMode());
                    resetManualScan();
                }
                break;
        }
    }

    @Handler(declaredIn = DeviceEvents.class, key = "${617}")
    private void onNetworkStateChanged(ScanState scanState) {

        switch (scanState) {
            case STARTED_MANUALLY:
            case STARTED_BY_AUTOSCAN:
                // Both start states share this branch. A manual start copies the same timestamp
                // into manualScanStartedAt, so both elapsed values begin equal.
                manualScanStarted = ScanState.STARTED_MANUALLY.equals(scanState);
                scanStartedAt = currentTimeMillis();

                if (manualScanStarted) {
                    manualScanStartedAt = scanStartedAt;
                }
                break;

            case CANCELED_MANUALLY:
                // no break

            case CANCELED_AUTOMATICALLY:
                // Unlike the device handler, a cancel is reported here only while a scan is
                // recorded.
                if (hasScanInProgress()) {
                    boolean canceledManually = ScanState.CANCELED_MANUALLY.equals(scanState);
                    ConnectedHomeAnalytics.trackScanCanceled(canceledManually, CumulativeEvent.ScanTarget.NETWORK, describeElapsed(false), currentScanMode());

                    resetScan();
                }
                break;

            case FINISHED:
                ConnectedHomeAnalytics.trackScanFinished(CumulativeEvent.ScanTarget.NETWORK, describeElapsed(false), currentScanMode());
                resetScan();
                break;
        }
    }

    public final String describeElapsed(boolean manual) {
        String elapsed;

        // "UNKNOWN" is returned only when neither timestamp is set. Example: start at 10_000 and
        // now at 75_500 give 65_500 / 1000 = 65, since integer division truncates.
        if (scanStartedAt == 0 && !hasManualScan()) {
            elapsed = "UNKNOWN";
        } else {
            long lastTimestamp = manual ? manualScanStartedAt : scanStartedAt;
            elapsed = String.valueOf((currentTimeMillis() - lastTimestamp) / 1000);
        }

        return elapsed;
    }

    public final boolean hasManualScan() {
        return manualScanStartedAt != 0;
    }

    public final boolean hasScanInProgress() {
        return this.scanStartedAt != 0;
    }

    public final void resetManualScan() {
        this.manualScanStartedAt = 0;
    }

    public final long currentTimeMillis() {
        return getComponent(LegacyTimestampProvider.class).getTimestamp();
    }

    @Handler(declaredIn = ScanUiEvents.class, key = "${594}")
    public void onScanRequested() {
        ConnectedHomeAnalytics.trackScanRequested();
    }

    @Handler(declaredIn = ScanUiEvents.class, key = "${595}")
    public void onScanStopRequested() {
        ConnectedHomeAnalytics.trackStopScanRequested();
    }

    @Handler(declaredIn = EventType.class, key = "${1466}")
    private void onConnectedHomeReady(ReferralCodeResult result) {
        // Reported only for the code "CONNECTEDHOME30" together with status error code 0.
        if ("CONNECTEDHOME30".equals(result.getCode()) && result.getStatus().getErrorCode() == 0) {
            ConnectedHomeAnalytics.trackReferralCodeApplied();
        }
    }

    public final void resetScan() {
        this.scanStartedAt = 0;
    }

    public final CumulativeEvent.ScanMode currentScanMode() {
        // MANUAL when the last start was manual or a manual timestamp is still pending; otherwise
        // AUTOSCAN.
        return manualScanStarted || hasManualScan() ? CumulativeEvent.ScanMode.MANUAL : CumulativeEvent.ScanMode.AUTOSCAN;
    }
}

/*
 * Shows scan progress in a notification while limiting how often it refreshes. Producers store
 * only the latest progress payload. A periodic task started in create takes and clears that
 * payload every 780 ms and sends a refresh bundle only when a new payload has arrived. Both take
 * and set synchronize on this instance, so a payload is never sent twice and never lost between a
 * take and a set.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.notifications.library.enums.NotificationSeverity;

import io.reactivex.rxjava3.annotations.NonNull;

public class OnDemandScanNotification extends NotificationBuilder {

    private static final int REFRESH_INTERVAL_MS = 780;

    public ScreenStateChecker scanStatus;

    public PeriodicTask progressTimer;

    public ScanResultHolder pendingProgress;

    public OnDemandScanNotification(@NonNull ScreenStateChecker scanStatus) {
        super("ON_DEMAND_SCAN_NOTIFICATION");
        this.scanStatus = scanStatus;
        setActionType(NotificationSeverity.INFORMATION);
    }

    public final synchronized ScanResultHolder takePendingProgress() {
        ScanResultHolder pending = pendingProgress;
        pendingProgress = null;
        return pending;
    }

    /**
     * A newer payload replaces one that has not been sent yet. For example, 10%, 20% and 30% set
     * between two ticks send only 30%.
     */
    public synchronized void setPendingProgress(ScanResultHolder progressPayload) {
        pendingProgress = progressPayload;
    }

    @Override
    public void create() {
        super.create();
        // A timer already running is kept, so a second create does not start another.
        if (progressTimer == null) {
            progressTimer = new PeriodicTask(this::sendProgressUpdate, REFRESH_INTERVAL_MS);
            progressTimer.start();
        }
    }

    public final void sendProgressUpdate() {
        ScanResultHolder payload = takePendingProgress();
        // Null means nothing new has arrived since the last tick, so no refresh is sent.
        if (payload != null) {
            Bundle data = new Bundle();
            data.putInt("PROGRESS", payload.getProgress());
            data.putString("CURRENT_OBJECT", payload.getSummaryText());
            // The key receives isAnimationDisabled, which is true while the keyguard is not
            // locked.
            data.putBoolean("IS_ANIMATED_ICON_SUPPORTED", isAnimationDisabled());
            refreshWithExtras(data);
        }
    }

    public final boolean isAnimationDisabled() {
        return !scanStatus.isKeyguardLocked();
    }

    @Override
    public void destroy() {
        // The timer stops before super.destroy so no update is sent after it.
        if (progressTimer != null) {
            progressTimer.stop();
            progressTimer = null;
        }

        super.destroy();
    }
}

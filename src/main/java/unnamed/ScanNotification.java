/*
 * Posts scan-progress updates to a single notification. Each show method fills a fresh Bundle with
 * the scanning-state string resource, a progress number, a target name and a lock-screen flag. It
 * then passes the bundle to update.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.ems.connectedhome.core.common.entities.DeviceServices;
import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationSeverity;

import io.reactivex.rxjava3.annotations.NonNull;

public class ScanNotification extends NotificationBuilder {

    private static final String KEY_TYPE = "SCAN_TYPE";
    private static final String KEY_PROGRESS = "SCAN_PROGRESS";
    private static final String KEY_TARGET = "SCAN_TARGET";
    /**
     * Bundle keys shared with whatever reads the update. Renaming one breaks that reader.
     */
    private static final String KEY_PROGRESS_ENABLED = "IS_ANIMATED_ICON_SUPPORTED";

    public ScreenStateChecker capabilityChecker;

    public ScanNotification(@NonNull ScreenStateChecker checker) {
        // The notification is registered under this fixed name with informational severity.
        super("SCAN_NOTIFICATION");
        setActionType(NotificationSeverity.INFORMATION);
        capabilityChecker = checker;
    }

    public void showNetworkScanProgress(EventRecord3 scanEvent) {
        Bundle bundle = new Bundle();
        // Stored as a string resource id, not as text.
        bundle.putInt(KEY_TYPE, R.string.scanner_state_scanning_network);
        // The event status is used as the progress value.
        bundle.putInt(KEY_PROGRESS, scanEvent.getStatus());
        bundle.putString(KEY_TARGET, scanEvent.getTitle());
        // Stores true when the keyguard is not locked, whatever the key name suggests.
        bundle.putBoolean(KEY_PROGRESS_ENABLED, isAnimationDisabled());
        update(bundle);
    }

    public void showDeviceScanProgress(DeviceServices device) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, R.string.scanner_state_scanning_devices);
        // The device risk score fills the progress slot here.
        bundle.putInt(KEY_PROGRESS, device.getRiskScore());
        bundle.putString(KEY_TARGET, device.getName());
        bundle.putBoolean(KEY_PROGRESS_ENABLED, isAnimationDisabled());
        update(bundle);
    }

    /**
     * True exactly when the keyguard is unlocked.
     */
    public final boolean isAnimationDisabled() {
        return !capabilityChecker.isKeyguardLocked();
    }
}

/*
 * Reacts to three scan events. A finished scan entry may raise a toast, the current scan path
 * drives an ongoing scan notification, and the real-time protection state shows or removes a
 * notification. Both notification objects are fields created along with the handler and reused by
 * every later event.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.quanorix.ems2.megafon.R;
import com.quanorix.framework.commands.Handler;

public class AntivirusScanHandler extends BaseCommandHandler {

    public OnAccessScanNotification scanNotifier = new OnAccessScanNotification(getController(ScreenStateChecker.class));
    public NotificationBuilder realtimeDisabledNotification = new NotificationBuilder("REALTIME_PROTECTION_DISABLED_NOTIFICATION");

    @Handler(declaredIn = ScanActions.class, key = "${524}")
    public void onScanResult(ScanEntry result) {
        if (result != null) {
            boolean isFileScan = result.getKind() != ScanEntry.Kind.APPLICATION;

            boolean isQuickScan = false;
            // This is 3,600,000, so the timestamp difference below is compared as milliseconds.
            long oneHour = 1000 * 60 * 60;
            if (isFileScan) {
                String path = FileUtils.getExtension(result.getPath());
                // The literal is compared after its spaces are removed; any other extension leaves
                // isQuickScan false, so no toast is shown.
                if (StringUtils.removeWhitespace(" . a p k     ").equals(path)) {
                    // APK file
                    isQuickScan = true;
                }

            } else if ((getDependency(LegacyTimestampProvider.class).getTimestamp() - result.getTimestamp()) <= oneHour) {
                // Application scanned within the last hour
                isQuickScan = true;
            }

            if (isQuickScan) {

                Context context = ServiceLocator.getAppContext();
                // The prefix string is chosen by entry kind, and String.format joins it to the
                // entry label with one space.
                int scanTypeId = (result.getKind() == ScanEntry.Kind.APPLICATION) ? R.string.antivirus_app_scan_success : R.string.antivirus_file_scan_success;

                String title = result.getLabel();
                String message = context.getString(R.string.antivirus_no_threats_found);

                getController(AppToastNotifier.class).showToastMessage(String.format("%s %s", context.getString(scanTypeId), title), message, Toast.LENGTH_LONG);
            }
        }
    }

    @Handler(declaredIn = ScanActions.class, key = "${523}")
    public void onScanProgress(String scanPath) {
        // A blank or null path removes the notification. Otherwise the existing notification is
        // refreshed with the new path, or it is created on the first path.
        if (!StringUtils.isBlank(scanPath)) {
            scanNotifier.setCurrentObject(scanPath);

            if (scanNotifier.isCreated()) {
                scanNotifier.refresh();
            } else {
                scanNotifier.create();
            }
        } else {
            scanNotifier.destroy();
        }
    }

    @Handler(declaredIn = ScanActions.class, key = "${531}")
    public void onRealtimeStateChanged(boolean isActive) {
        if (isActive) {
            realtimeDisabledNotification.destroy();
        } else {
            realtimeDisabledNotification.create();
        }
    }
}

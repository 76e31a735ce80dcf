/*
 * Reacts to removable-media events from the command bus. When a medium mounts more than a minute
 * after boot, the stored removableMediaAction setting decides the outcome: 0 emits the medium for
 * other handlers, and 2 queues it in pendingScans and starts a scan. startNextScan takes the head
 * of that queue; it runs on each such mount and again after every finished scan. Unmounting stops
 * a running external-media scan and, after a short delay, sends out the exclusion entries whose
 * names contain the medium's path.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.quanorix.externalmedia.entity.ExternalMedia;
import com.quanorix.externalmedia.entity.ExternalMediaResult;
import com.quanorix.framework.commands.Handler;

import java.util.LinkedList;
import java.util.List;

public class ExternalMediaController extends BaseComponent2 {
    /**
     * Media waiting for a scan. onMediaMounted fills it and startNextScan drains it from the
     * front; it is not synchronized.
     */
    public List<ExternalMedia> pendingScans = new LinkedList<>();

    private void onDeferredUnmount(ExternalMedia media) {
        removeMatchingEntries(media);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final Uri takePersistableUri(@Nullable Intent data) {
        Uri treeUri = null;
        if (data != null) {
            // Keeps only the read and write grant bits of the result intent, since those are the
            // flags takePersistableUriPermission accepts.
            int flags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            treeUri = data.getData();
            if (treeUri != null) {
                ContentResolver resolver = ServiceLocator.getAppContext().getContentResolver();
                resolver.takePersistableUriPermission(treeUri, flags);
            }
        }

        // Null when there is no intent or no data URI; no permission is taken in either case.
        return treeUri;
    }

    @Handler(declaredIn = ExternalMediaKeys.class, key = "${1582}")
    public void onPermissionResult(ActivityResult2 activityResult) {
        // Any result other than RESULT_OK, including a cancel, is reported as an ERROR result.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Uri treeUri = takePersistableUri(activityResult.getData());
            getCommandBus().emit(ExternalMediaKeys.entityTypeKey, new ExternalMediaResult(treeUri.toString()));
        } else {
            getCommandBus().emit(ExternalMediaKeys.entityTypeKey, new ExternalMediaResult(ExternalMediaResult.ResultCode.ERROR));
        }
    }

    public final void publishScanResult(ScanJob scan) {
        // The job is emitted only while it still counts pending items; with a count of zero, only
        // FLAG_KEY_B is signalled.
        if (scan.countPending() > 0) {
            getCommandBus().emit(DeviceKeys.DEVICE_INFO_KEY, scan);
        } else {
            getCommandBus().signal(DeviceKeys.FLAG_KEY_B);
        }
    }

    @Handler(declaredIn = ScanActions.class, key = "${526}")
    public void onScanFinished(ScanJob scan) {
        // Cancelled scans and scans of other types publish nothing, but startNextScan still runs
        // so the queue keeps moving after any scan ends.
        if (!scan.isCancelled() && (scan.getType() == ScanJob.ScanType.EXTERNAL_MEDIA_SCAN) ) {
            publishScanResult(scan);
        }

        startNextScan();
    }

    @Handler(declaredIn = ScanActions.class, key = "${525}")
    public void onScanRequestCompleted(ScanRequest scanRequest) {
        if (scanRequest.getType() == ScanJob.ScanType.EXTERNAL_MEDIA_SCAN) {
            getCommandBus().signal(DeviceKeys.FLAG_KEY_A);
        }
    }

    @Handler(declaredIn = ConfigKeys3.class, key = "${1580}")
    public void onScanPathRequested(String path) {
        startExternalScan(path);
    }

    @Handler(declaredIn = ConfigKeys3.class, key = "${1579}")
    public void onPreferenceChanged(int newValue) {
        getSettings().setItem(AntivirusSettings.removableMediaAction, newValue);
    }

    @Handler(declaredIn = ConfigKeys3.class, key = "${1578}")
    public int getPendingState() {
        return getSettings().getItem(AntivirusSettings.removableMediaAction).intValue();
    }

    public final boolean isUptimeOverMinute() {
        // elapsedRealtime is milliseconds since boot, including sleep; 60 * 1000 = 60000 ms, so
        // mounts in the first minute after boot are ignored.
        return SystemClock.elapsedRealtime() > 60 * 1000;
    }

    @Handler(declaredIn = ExternalMediaKeys.class, key = "${1584}")
    public void onMediaMounted(ExternalMedia media) {
        if (isUptimeOverMinute()) {
            // Values other than 0 and 2 match no case, so nothing happens.
            switch (getPendingState()) {
                case 0:
                    getCommandBus().emit(DeviceKeys.STORAGE_INFO_KEY, media);
                    break;
                case 2:
                    pendingScans.add(media);
                    startNextScan();
                    break;
            }
        }
    }

    @Handler(declaredIn = ExternalMediaKeys.class, key = "${1585}")
    public void onMediaUnmounted(ExternalMedia media) {
        //cancel pending SD-card scan, if any
        ScanJob scanJob = (ScanJob) EventBus.query(SettingKeysA.resultToScanMode).getResult();
        // Only an external-media scan is stopped; a running scan of another type continues.
        if ((null != scanJob) && (scanJob.getType() == ScanJob.ScanType.EXTERNAL_MEDIA_SCAN)) {
            getCommandBus().send(SettingKeysA.stopReasonToResult, ScanStopReason.EXTERNAL_MEDIA_UNMOUNTED);
        }

        // The exclusion filtering runs 300 ms (3 * 100) later on the delayed-task controller.
        DelayedTaskController.getInstance().postDelayed(() -> {
            onDeferredUnmount(media);
        }, 3 * 100);
    }

    public final void removeMatchingEntries(ExternalMedia media) {
        //filter EXCLUDE list
        List<ListEntry> exclusions = (List<ListEntry>) getCommandBus().query(SettingKeysA.resultToList).getResult();

        List<ListEntry> filtered = new LinkedList<>();

        // A null or empty list sends nothing; otherwise the filtered list is sent even when
        // nothing matched.
        if (exclusions != null && !exclusions.isEmpty()) {

            for (ListEntry exclusion : exclusions) {
                // Substring test: path /storage/AB matches /storage/AB/x, and also /storage/ABC.
                if (exclusion.getName().contains(media.getPath())) {
                    filtered.add(exclusion);
                }
            }

            getCommandBus().send(SettingKeysA.listToResultB, filtered);
        }
    }

    public final void startExternalScan(String path) {
        ScanTaskProvider stp = new ScanTaskProvider();

        ScanRequest request = new ScanRequest(ScanJob.ScanType.EXTERNAL_MEDIA_SCAN,
                stp.getPathScanTasks(path),
                stp.getConfigForType(ScanTaskProvider.ScanType.EXTERNAL_MEDIA));

        getCommandBus().send(SettingKeysA.START_SCAN, request);
    }

    public final void startNextScan() {
        if (!pendingScans.isEmpty()) {
            // remove(0) takes the oldest queued medium, so media are scanned in mount order.
            ExternalMedia next = pendingScans.remove(0);
            startExternalScan(next.getPath());
        }
    }
}

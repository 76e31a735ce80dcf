/*
 * Runs network device scans and publishes their progress and results. startScan asks the
 * NetworkScanner to start; on success it resets the shared state (foundAddresses, cancelled,
 * fastMode, progressModel) and starts a PeriodicTask that repeatedly calls
 * updateProgressAndNotify. Scan results arrive through resultListener, which is registered only in
 * initialize. Partial results collect online MAC addresses. The final result stops the timer and
 * publishes the FINISHED state. cancelScan, and the license and network event handlers that call
 * it, stop the timer and the scanner and publish a cancel state.
 */
package unnamed;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.activitylog.ActivityLogManager;
import com.quanorix.ems.connectedhome.core.common.entities.Device;
import com.quanorix.ems.connectedhome.core.common.entities.ScanState;
import com.quanorix.framework.commands.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeviceScanPresenter extends BaseComponent2 {
    /**
     * Set by cancelScan and cleared on each successful start; while it is set, onResult publishes
     * nothing but still logs the scan.
     */
    public boolean cancelled;
    /**
     * Holds the manual flag of the last successful start; it lowers the progress cap from 100 to
     * 50 and decides whether new devices are signalled.
     */
    public boolean fastMode;
    /**
     * A set, so the same device reported in several partial results counts once toward the
     * progress level.
     */
    public Set<String> foundAddresses = new HashSet<>();
    public PeriodicTask progressTimer;
    public EventRecord3 progressModel;
    /**
     * Timestamp taken when the start succeeded; updateProgressAndNotify subtracts it to get the
     * elapsed time.
     */
    public long startTime;
    public final ResultListener<List<Device>> resultListener;

    public DeviceScanPresenter() {
        // This first timer is never started here; each successful startScan replaces it with a new
        // one.
        PeriodicTask timer = new PeriodicTask(new Runnable() {
            @Override
            public void run() {
                DeviceScanPresenter.this.updateProgressAndNotify();
            }
        }, 780);
        this.progressTimer = timer;
        this.progressModel = new EventRecord3();
        this.resultListener = new ResultListener<List<Device>>() {

            @Override
            public void onPartialResult(List<Device> list) {
                for (Device device : selectOnlineDevices(list)) {
                    foundAddresses.add(device.getMac());
                }
                // The level counts distinct online addresses, while the published list is the raw
                // partial list, offline devices included.
                progressModel.setLevel(foundAddresses.size());
                getEvents().setValue(DeviceEvents.deviceListKey, list);
            }

            @Override
            public void onResult(List<Device> list) {
                if (!cancelled) {
                    Collection<Device> collection = selectOnlineDevices(list);
                    progressModel.setLevel(collection.size());
                    progressTimer.stop();
                    getEvents().setValue(DeviceEvents.deviceListKey, list);
                    getEvents().setValue(DeviceEvents.deviceEntityKey, ScanState.FINISHED);
                    // Only manual scans log and signal the online devices; clearing fastMode stops
                    // a later final result from repeating this until the next start.
                    if (fastMode) {
                        ConnectedHomeAnalytics.logNewDevices(collection);
                        getEvents().sendSignal(ConnectedHomeCommands.collectionSignal, collection);
                        fastMode = false;
                    }
                }
                logScanResult(list);
            }
        };
    }

    @Handler(declaredIn = ConnectedHomeCommands.class, key = "${600}")
    public void cancelScan(boolean manual) {
        this.cancelled = true;
        this.progressTimer.stop();
        getSecurityService().stopScan();
        getEvents().setValue(DeviceEvents.deviceEntityKey, manual ? ScanState.CANCELED_MANUALLY : ScanState.CANCELED_AUTOMATICALLY);
    }

    @Handler(declaredIn = ConnectedHomeCommands.class, key = "${601}")
    public boolean isScanAllowed() {
        // Returns the scanner's isScanning value, so the result is true while a scan is running.
        return getSecurityService().isScanning();
    }

    @Handler(declaredIn = ConnectedHomeCommands.class, key = "${599}")
    public void startScan(final boolean manual) {
        // A start request during a running scan is ignored, so that scan keeps its state and
        // timer.
        if (getSecurityService().isScanning()) {
            return;
        }
        final StepResult result = getSecurityService().startScan();
        result.addListener(new ResultListener<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                // The listener detaches on its first result, so it handles exactly one start
                // outcome.
                result.removeListener(this);
                if (Boolean.TRUE.equals(success)) {
                    startTime = getDependency(LegacyTimestampProvider.class).getTimestamp();
                    fastMode = manual;
                    if (!fastMode) {
                        // Only automatic scans record this timestamp as the last auto-scan time.
                        getSettings().setItem(ConnectedHomeSettings.NETWORK_AUTO_SCAN_LAST_TIMESTAMP, startTime);
                    }
                    foundAddresses.clear();
                    cancelled = false;
                    // This value becomes the divisor in calculateProgress, and end time is reused
                    // below to hold the elapsed time.
                    progressModel.setStartTime(getSecurityService().getStartTime());
                    progressModel.setEndTime(0L);
                    progressModel.setStatus(0);
                    progressModel.setLevel(0);
                    progressModel.setTitle(getSecurityService().getNetworkName());
                    getEvents().setValue(DeviceEvents.deviceEntityKey, manual ? ScanState.STARTED_MANUALLY : ScanState.STARTED_BY_AUTOSCAN);
                    // A fresh task is built for each start, so a timer stopped by an earlier
                    // cancel or finish is not reused.
                    progressTimer = new PeriodicTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceScanPresenter.this.updateProgressAndNotify();
                        }
                    }, 780);
                    progressTimer.start();
                }
            }
        });
    }

    @Handler(declaredIn = ConnectedHomeCommands.class, key = "${602}")
    public EventRecord3 getProgressModel() {
        return this.progressModel;
    }

    public final void updateProgressAndNotify() {
        // Each tick stores the elapsed time, turns it into a percentage, publishes the model and
        // then schedules the task's next run.
        this.progressModel.setEndTime(getDependency(LegacyTimestampProvider.class).getTimestamp() - this.startTime);
        this.progressModel.setStatus(calculateProgress());
        getEvents().setValue(DeviceEvents.deviceStateKey, this.progressModel);
        this.progressTimer.scheduleNext();
    }

    @Handler(declaredIn = EventType.class, key = "${1461}")
    public void onPremiumStateChanged(LicensePlan licensePlan) {
        // Any plan other than PREMIUM, null included, cancels the scan as automatic.
        if (LicensePlan.PREMIUM != licensePlan) {
            cancelScan(false);
        }
    }

    @Handler(declaredIn = EventType.class, key = "${1499}")
    private void onScanRequested() {
        // The scan is cancelled as automatic when NetworkStateProvider reports no available
        // network.
        if (!hasActiveAutoScan()) {
            cancelScan(false);
        }
    }

    public final int calculateProgress() {
        // Progress is cap times end time divided by the start value, clamped to the cap. With cap
        // 100, end 300 and start 1200 it gives 25; end 2400 gives 200, clamped to 100. A start
        // value of 0 gives the cap when end is positive, and 0 when end is also 0.
        float f = this.fastMode ? 50.0f : 100.0f;
        return (int) Math.min((f * this.progressModel.getEndTime()) / this.progressModel.getStartTime(), f);
    }

    public final Collection<Device> selectOnlineDevices(Collection<Device> collection) {
        // Builds a new list of the online devices in input order and leaves the input unchanged.
        Collection<Device> onlineDevices = new ArrayList<>();
        for (Device device : collection) {
            if (device.isOnline()) {
                onlineDevices.add(device);
            }
        }
        return onlineDevices;
    }

    public final void logScanResult(List<Device> list) {
        int i = 0;
        for (Device device : list) {
            // Counts devices that are both online and NEW, and logs that count with the network
            // title.
            if (device.isOnline() && Device.TrustStatus.NEW == device.getStatus()) {
                i++;
            }
        }
        getDependency(ActivityLogManager.class).record(new LogEntry(ActivityEvent.SCAN_NETWORK).setStringValue(this.progressModel.getTitle()).setNumberValue(i));
        NotificationTrigger.forType(HomeNotificationType.SCAN_NETWORK).update();
    }

    public final NetworkScanner getSecurityService() {
        // The scanner is looked up in the service registry on every call.
        return getServiceRegistry().getService(NetworkScanner.class);
    }

    public final boolean hasActiveAutoScan() {
        return getFeature(NetworkStateProvider.class).isNetworkAvailable();
    }

    @Override
    public void initialize() {
        super.initialize();
        // Results can reach this presenter only after this registration, so initialize must run
        // before any scan finishes.
        getSecurityService().getScanResults().addListener(this.resultListener);
    }
}

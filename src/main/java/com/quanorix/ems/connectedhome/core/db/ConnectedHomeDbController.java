/*
 * Serves device commands from the command bus: each handler queues a job that does the
 * ConnectedHomeDao work on the DispatchingTask named "Connected home db" and, when the job
 * succeeds, posts the result as a DeviceEvents event. Each job has a callable or runnable for the
 * DAO step and a success callback for the publish step, and it is handed to the LegacyBinder
 * scheduler service. Finding one device or loading a network's devices also calls publishDevices,
 * which queues a second job that fetches a vulnerability log per device. Changing a network or
 * removing devices ends with loadAllDevices, so listeners receive a fresh full list.
 */
package com.quanorix.ems.connectedhome.core.db;

import android.util.Pair;

import com.quanorix.ems.connectedhome.core.common.entities.Device;
import com.quanorix.framework.commands.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.BaseComponent2;
import unnamed.CacheStore;
import unnamed.ConnectedHomeAnalytics;
import unnamed.ConnectedHomeCommands;
import unnamed.ConnectedHomeDao;
import unnamed.DeviceEvents;
import unnamed.DispatchingTask;
import unnamed.LegacyBinder;
import unnamed.NetworkLog;
import unnamed.SettingsKeys;
import unnamed.VulnerabilityResultLog;

public class ConnectedHomeDbController extends BaseComponent2 {

    /**
     * Set by getBackgroundTask on first use and then reused, so every job from this controller is
     * queued on the same DispatchingTask instance.
     */
    public DispatchingTask task;

    /**
     * The pair's first value is the network id and its second is the MAC, the same order
     * findDevice takes in logIfDeviceChanged.
     */
    @Handler(declaredIn = ConnectedHomeCommands.class, key = "${603}")
    public void handleFindDevice(Pair<Integer, String> devicePk) {
        DispatchingTask.Task<Device> job = new DispatchingTask.Task<Device>()
                .setCallable(() -> findDevice(devicePk))
                .setSuccessCallback(this::publishFoundDevice);
        getTaskScheduler().execute(getBackgroundTask(), job);
    }

    private Device findDevice(Pair<Integer, String> devicePk) throws Exception {
        return getConnectedHomeDao().findDevice(devicePk.first, devicePk.second);
    }

    private void publishFoundDevice(Device device) {
        // When no device matches, the DAO result is null and nothing is posted. The deviceTypeKey
        // event is posted right after the log lookup is queued, without waiting for that job.
        if (device != null) {
            publishDevices(Collections.singletonList(device));

            getCommandBus().post(DeviceEvents.deviceTypeKey, device);
        }
    }

    /**
     * Loads the devices of the given network rather than log records. On success it queues their
     * vulnerability logs and posts the list under deviceListKey.
     */
    @Handler(declaredIn = ConnectedHomeCommands.class, key = "${604}")
    public void handleLoadNetworkLogs(int networkId) {
        DispatchingTask.Task<List<Device>> job = new DispatchingTask.Task<List<Device>>()
                .setCallable(() -> loadLogsForNetwork(networkId))
                .setSuccessCallback(this::onLogsLoaded);
        getTaskScheduler().execute(getBackgroundTask(), job);
    }

    private List<Device> loadLogsForNetwork(int networkId) throws Exception {
        return getConnectedHomeDao().getDevicesForNetwork(networkId);
    }

    private void onLogsLoaded(List<Device> items) {
        publishDevices(items);

        getCommandBus().post(DeviceEvents.deviceListKey, items);
    }

    @Handler(declaredIn = ConnectedHomeCommands.class, key = "${613}")
    public void loadAllDevices() {
        DispatchingTask.Task<List<Device>> job = new DispatchingTask.Task<List<Device>>()
                .setCallable(this::fetchAllDevices)
                .setSuccessCallback(this::publishAllDevices);
        getTaskScheduler().execute(getBackgroundTask(), job);
    }

    private List<Device> fetchAllDevices() throws Exception {
        return getConnectedHomeDao().getAllDevices();
    }

    /**
     * Posts the full list under alertListKey. Unlike the other loaders it does not call
     * publishDevices, so no vulnerability logs are posted for this list.
     */
    private void publishAllDevices(List<Device> items) {
        getCommandBus().post(DeviceEvents.alertListKey, items);
    }

    /**
     * Created lazily on the first call, so every job shares one task.
     */
    public final DispatchingTask getBackgroundTask() {
        if (task == null) {
            task = new DispatchingTask("Connected home db");
        }
        return task;
    }

    public final LegacyBinder getTaskScheduler() {
        return getServices().getService(LegacyBinder.class);
    }

    public final void publishDevices(final Collection<Device> devices) {
        DispatchingTask.Task<List<VulnerabilityResultLog>> job = new DispatchingTask.Task<List<VulnerabilityResultLog>>()
                .setCallable(() -> collectDevices(devices))
                .setSuccessCallback(this::publishVulnerabilityLogs);
        getTaskScheduler().execute(getBackgroundTask(), job);
    }

    /**
     * Makes one DAO lookup by MAC for each device, in the collection's iteration order. An empty
     * collection gives an empty list, and the callback then posts nothing.
     */
    private List<VulnerabilityResultLog> collectDevices(final Collection<Device> devices) throws Exception {
        final List<VulnerabilityResultLog> logs = new ArrayList<>();
        for (Device d : devices) {
            logs.add(getConnectedHomeDao().getVulnerabilityResultLog(d.getMac()));
        }
        return logs;
    }

    /**
     * Each log is posted as its own scheduleKey event rather than as one list.
     */
    private void publishVulnerabilityLogs(List<VulnerabilityResultLog> logs) {
        for (VulnerabilityResultLog log : logs) {
            getCommandBus().post(DeviceEvents.scheduleKey, log);
        }
    }

    @Handler(declaredIn = ConnectedHomeCommands.class, key = "${612}")
    public void handleNetworkLogChanged(NetworkLog networkLog) {
        DispatchingTask.Task<NetworkLog> job = new DispatchingTask.Task<NetworkLog>()
                .setRunnable(() -> moveNetworkLogs(networkLog))
                .setSuccessCallback(this::reloadAfterUpdate);
        getTaskScheduler().execute(getBackgroundTask(), job);
    }

    /**
     * Reads the devices currently stored for the network id and copies them into an ArrayList.
     * That list is passed to updateNetwork along with the log's name and id.
     */
    private void moveNetworkLogs(NetworkLog networkLog) {
        final ArrayList<Device> items = new ArrayList<>(getConnectedHomeDao().getDevicesForNetwork(networkLog.getNetworkId()));
        getConnectedHomeDao().updateNetwork(networkLog.getNetworkName(), networkLog.getNetworkId(), items);
    }

    private void reloadAfterUpdate(NetworkLog ignored) {
        loadAllDevices();
    }

    /**
     * Despite its name, macList holds Integers, which are passed unchanged to the DAO's
     * removeDevices. After the removal the full device list is reloaded.
     */
    @Handler(declaredIn = ConnectedHomeCommands.class, key = "${614}")
    public void removeDevices(List<Integer> macList) {
        DispatchingTask.Task<Void> job = new DispatchingTask.Task<Void>()
                .setRunnable(() -> persistList(macList))
                .setSuccessCallback(this::reloadAfterSave);
        getTaskScheduler().execute(getBackgroundTask(), job);
    }

    public final ConnectedHomeDao getConnectedHomeDao() {
        return getServices().getDao(ConnectedHomeDao.class);
    }

    private void persistList(List<Integer> macList) {
        getConnectedHomeDao().removeDevices(macList);
    }

    private void reloadAfterSave(Void ignoreVoid) {
        loadAllDevices();
    }

    @Handler(declaredIn = ConnectedHomeCommands.class, key = "${605}")
    public void handleDeviceChanged(Device device) {
        // In this branch everything runs on the calling thread instead of a queued job. It writes
        // name and category to CacheStore, updates the DAO, then posts. logIfDeviceChanged is
        // never reached here.
        if (device.isMyDevice()) {
            // If it's us, we don't call analytics
            getComponent(CacheStore.class).setItem(SettingsKeys.connectedHomeMyDeviceName, device.getName());
            getComponent(CacheStore.class).setItem(SettingsKeys.connectedHomeMyDeviceCategory, device.getCategory());

            getConnectedHomeDao().updateDevice(device);
            getCommandBus().post(DeviceEvents.deviceTypeKey, device);
        } else {
            // The queued runnable compares against the stored record before updating it. Reversing
            // the two steps would make the comparison read the already updated values.
            DispatchingTask.Task<Void> job = new DispatchingTask.Task<Void>()
                    .setRunnable(() -> updateDevice(device))
                    .setSuccessCallback(ignore -> publishUpdatedDevice(device, ignore));
            getTaskScheduler().execute(getBackgroundTask(), job);
        }
    }

    private void updateDevice(Device device) {
        logIfDeviceChanged(device);
        getConnectedHomeDao().updateDevice(device);
    }

    /**
     * Looks up the stored copy by network id and MAC and logs only when the category or name
     * differs. For example, stored "Printer" and incoming "Office printer" with the same category
     * is logged. A device not yet stored is not logged. equals is called on the incoming values,
     * so they must be non-null.
     */
    public final void logIfDeviceChanged(Device device) {
        Device original = getConnectedHomeDao().findDevice(device.getNetworkId(), device.getMac());
        if (original != null && (!device.getCategory().equals(original.getCategory()) || !device.getName().equals(original.getName()))) {
            ConnectedHomeAnalytics.logDeviceChanged(original, device);
        }
    }

    private void publishUpdatedDevice(Device device, Void aVoid) {
        getCommandBus().post(DeviceEvents.deviceTypeKey, device);
    }

    /**
     * Inserts the log and then posts it under scheduleKey, the key publishVulnerabilityLogs uses.
     * Listeners therefore receive a new log the same way as one loaded for a device.
     */
    @Handler(declaredIn = ConnectedHomeCommands.class, key = "${610}")
    public void handleVulnerabilityLog(VulnerabilityResultLog vulnerabilityResultLog) {
        DispatchingTask.Task<Void> job = new DispatchingTask.Task<Void>()
                .setRunnable(() -> insertVulnerabilityLog(vulnerabilityResultLog))
                .setSuccessCallback(ignore -> publishVulnerabilityLog(vulnerabilityResultLog, ignore));
        getTaskScheduler().execute(getBackgroundTask(), job);
    }

    private void insertVulnerabilityLog(VulnerabilityResultLog vulnerabilityResultLog) {
        getConnectedHomeDao().insertVulnerabilityResultLog(vulnerabilityResultLog);
    }

    private void publishVulnerabilityLog(VulnerabilityResultLog vulnerabilityResultLog, Void aVoid) {
        getCommandBus().post(DeviceEvents.scheduleKey, vulnerabilityResultLog);
    }

}

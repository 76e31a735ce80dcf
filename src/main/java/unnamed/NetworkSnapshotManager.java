/*
 * Builds a JSON description of the current Wi-Fi network, gets a fingerprint for it through a
 * server request and registers that fingerprint. refreshSnapshot is the entry point, reached from
 * setEnabled, a fine-location grant or its own event handler. Once its gates pass, it either uses
 * a week-fresh snapshot from snapshotsByNetworkId or queues getOrCreateSnapshot, whose result goes
 * through processSnapshot to uploadSnapshot. A new snapshot triggers the fingerprint request, and
 * the response is stamped, cached, inserted into the Room database and passed to sendSnapshot. The
 * settings store holds the on/off flag and the last registered fingerprint, and the cache store
 * holds the time of the last throttling error.
 */
package unnamed;

import android.os.Build;
import android.util.JsonWriter;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.quanorix.commoncore.androidapi.wifi.SecurityType;
import com.quanorix.ems.connectedhome.networksnapshots.core.db.NetworkSnapshotDatabase;
import com.quanorix.framework.commands.Handler;

import java.io.IOException;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkSnapshotManager extends BaseComponent2 implements ToggleSettings {

    /**
     * In-memory cache keyed by the id refreshSnapshot derives from SSID and BSSID; saveSnapshot
     * and uploadSnapshot fill it, and refreshSnapshot reads it before any database work.
     */
    public SparseArray<NetworkSnapshot> snapshotsByNetworkId = new SparseArray<>();

    /**
     * Created lazily by getSnapshotTask and shared by the lookup and store tasks.
     */
    public DispatchingTask snapshotTask;
    public NetworkSnapshotDatabase snapshotDatabase;

    @Handler(key = "APPLICATION_ALREADY_INSTALLED", declaredIn = EventType.class)
    private void onApplicationAlreadyInstalled() {
        // Installing over an existing copy switches the feature on, which also triggers a refresh
        // through setEnabled.
        setEnabled(true);
    }

    @Handler(key = "PERMISSION_GRANTED", declaredIn = EventType.class)
    private void onPermissionGranted(String permission) {
        // Only a fine-location grant matters, because hasLocationAccess checks that permission.
        if (android.Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
            refreshSnapshot();
        }
    }

    @Handler(key = "${1499}", declaredIn = EventType.class)
    public void refreshSnapshot() {

        //Feature validations
        if (isEnabled()
            && isAvailable()
            && hasWifiConnection()
            && hasLocationAccess()
            && !isRecentlyChecked()) {

            final WifiInfoProvider wifiInfoManager = obtainComponent(WifiInfoProvider.class);

            final String networkName = wifiInfoManager.getSsid();
            final String gatewayMacAddress = wifiInfoManager.getBssid();

            // Used as the key for both the in-memory cache and the database lookup.
            final int networkId = ObjectHelper.hash(networkName, gatewayMacAddress);

            final NetworkSnapshot cachedSnapshot = snapshotsByNetworkId.get(networkId);

            // A cached snapshot younger than a week skips the lookup and goes straight to
            // sendSnapshot; otherwise the database lookup or rebuild is queued and its result is
            // handed to processSnapshot.
            if (!isSnapshotFresh(cachedSnapshot)) {
                final WifiConnectionViewModel wifiInfo = resolveComponent(WifiConnectionViewModel.class);

                final DispatchingTask.Task<NetworkSnapshot> task = new DispatchingTask.Task<>();
                task.setCallable(() -> getOrCreateSnapshot(networkName, gatewayMacAddress, networkId));
                task.setSuccessCallback(this::processSnapshot);
                getComponent(LegacyBinder.class).bindValue(getSnapshotTask(), task);
            } else {
                sendSnapshot(cachedSnapshot);
            }
        }
    }

    public final NetworkSnapshot getOrCreateSnapshot(String networkName, String gatewayMacAddress, int networkId) {
        NetworkSnapshot foundSnapshot = NetworkSnapshot.EMPTY;

        NetworkSnapshot snapshot = getDatabase().networkSnapshotDao().findByNetworkId(networkId);
        // isSnapshotFresh returns false for null and the || stops there, so a missing row never
        // reaches isSnapshotValid; a stored row is reused only if it is under a week old and
        // carries two valid MAC addresses.
        if (!isSnapshotFresh(snapshot) || !isSnapshotValid(snapshot)) {
            // Its timestamp is not set here; saveSnapshot stamps it after the fingerprint
            // response.
            snapshot = new NetworkSnapshot();

            String rawSnapshot = buildSnapshotJson(networkName, gatewayMacAddress);

            snapshot.setRawSnapshot(rawSnapshot);
            snapshot.setNetworkId(networkId);
            snapshot.setNetworkName(networkName);
            snapshot.setRouterMacAddress(gatewayMacAddress);

            // If the new build still lacks a valid MAC pair, the EMPTY marker is returned and
            // processSnapshot drops it.
            if (isSnapshotValid(snapshot)) {
                foundSnapshot = snapshot;
            }
        } else {
            foundSnapshot = snapshot;
        }

        return foundSnapshot;
    }

    private void processSnapshot(NetworkSnapshot snapshot) {
        if (!NetworkSnapshot.EMPTY.equals(snapshot)) {
            uploadSnapshot(snapshot);
        }
    }

    public final boolean isSnapshotValid(NetworkSnapshot snapshot) {
        final String snapshotRaw = snapshot.getRawSnapshot();
        String adapterMac = "";

        if (!StringUtils.isBlank(snapshotRaw)) {
            try {
                JSONObject snapshotJson = new JSONObject(snapshotRaw);
                // A parse failure or a missing key is logged and leaves adapterMac empty, which
                // makes the snapshot invalid.
                adapterMac = snapshotJson.getJSONObject("adapter").getString("mac");
            } catch (JSONException e) {
                ActivityLogger.getInstance().forClass(NetworkSnapshotManager.class)
                    .withException(e)
                    .error("${630}");
            }
        }

        return isValidMac(snapshot.getRouterMacAddress()) && isValidMac(adapterMac);
    }

    public final boolean isValidMac(String mac) {
        // Blank values and one fixed address are both rejected.
        return !StringUtils.isBlank(mac) && !mac.equals("02:00:00:00:00:00");
    }

    public final String buildSnapshotJson(String networkName, String gatewayMacAddress) {
        final StringWriter stringWriter = new StringWriter();
        final JsonWriter writer = new JsonWriter(stringWriter);
        try {
            final WifiInfoProvider wifiInfoManager = obtainComponent(WifiInfoProvider.class);

            // Writes version 1 with adapter, gateway, wifi and network objects; is_public is
            // always false, and the adapter MAC written here is what isSnapshotValid later reads
            // back.
            writer.beginObject()
                .name("version").value(1)
                .name("adapter").beginObject()
                .name("type").value("wifi")
                .name("mac").value(wifiInfoManager.getMacAddress())
                .endObject()
                .name("gateway").beginObject()
                .name("mac").value(gatewayMacAddress)
                .endObject()
                .name("wifi").beginObject()
                .name("ssid").value(networkName)
                .name("encryption_type").value(getEncryptionType(resolveComponent(WifiConnectionViewModel.class)))
                .endObject()
                .name("network").beginObject()
                .name("is_public").value(false)
                .endObject()
                .endObject();
        } catch (IOException e) {
            ActivityLogger.getInstance().forClass(NetworkSnapshotManager.class)
                .withException(e)
                .error("${631}");
        }

        // On an IOException, the text written before the failure is returned.
        return stringWriter.toString();
    }

    public final boolean isRecentlyChecked() {
        long lastSnapshotTime = getComponent(CacheStore.class).getItem(SettingKeys.SNAPSHOT_ERROR_TIME);
        long now = getComponent(LegacyTimestampProvider.class).getTimestamp();
        // 86,400,000 ms; for example, an error stored at 10,000 keeps the result true until now
        // reaches 86,410,000.
        long oneDay = 24 * 60 * 60 * 1000;

        return oneDay > now - lastSnapshotTime;
    }

    public final boolean isSnapshotFresh(NetworkSnapshot snapshot) {
        if (snapshot != null) {
            // 604,800,000 ms, which still fits in int arithmetic before widening to long; a
            // snapshot stamped at 1,000 counts as fresh until now reaches 604,801,000.
            long oneWeek = 7 * 24 * 60 * 60 * 1000;
            long snapshotTime = snapshot.getTimestamp();
            long now = getComponent(LegacyTimestampProvider.class).getTimestamp();

            return now < snapshotTime + oneWeek;
        }

        return false;
    }

    public final boolean hasWifiConnection() {
        return resolveComponent(NetworkStateProvider.class).isNetworkAvailable();
    }

    public final boolean hasLocationAccess() {
        boolean hasLocationAccess = true;

        // Below O_MR1 no check is made; from O_MR1 fine location must be granted, and from P
        // location must also be switched on.
        if (SdkVersion.isAtLeast(Build.VERSION_CODES.O_MR1)) {
            final PermissionChecker permissionChecker = getComponent(PermissionChecker.class);
            hasLocationAccess = permissionChecker.isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (SdkVersion.isAtLeast(Build.VERSION_CODES.P)) {
                hasLocationAccess = hasLocationAccess && getComponent(LocationSettings.class).isLocationEnabled();
            }
        }
        return hasLocationAccess;
    }

    public final void sendSnapshot(NetworkSnapshot snapshot) {
        // Skips null snapshots, blank fingerprints, public networks and a fingerprint equal to the
        // last one registered, so a fingerprint is not re-sent after one successful registration.
        if (snapshot != null
            && !StringUtils.isBlank(snapshot.getFingerprint())
            && !snapshot.isPublicNetwork()
            && !snapshot.getFingerprint().equals(getSettings().getItem(SettingKeys.SENT_FINGERPRINT))) {

            final NetworkDeviceRegistration registrationRequest = new NetworkDeviceRegistration(snapshot.getFingerprint(), resolveComponent(WifiInfoProvider.class).getMacAddress());
            registrationRequest.setListener(new BaseApiRequest.ResponseCallback<Void>() {
                @Override
                public void onResult(CommandResult<Void> response) {
                    // Recorded only on success; errors are ignored, so a later call tries the same
                    // fingerprint again.
                    getSettings().setItem(SettingKeys.SENT_FINGERPRINT, snapshot.getFingerprint());
                }

                @Override
                public void onError(long errorCode) { }
            });
            AppConfigFactory.postEvent(registrationRequest);
        }
    }

    public final void saveSnapshot(NetworkSnapshot networkSnapshot) {
        long currentTimestamp = getComponent(LegacyTimestampProvider.class).getTimestamp();
        // Stamping the time makes the snapshot fresh for the week-long check and non-zero for the
        // branch in uploadSnapshot.
        networkSnapshot.setTimestamp(currentTimestamp);
        snapshotsByNetworkId.put(networkSnapshot.getNetworkId(), networkSnapshot);

        final DispatchingTask.Task<Void> task = new DispatchingTask.Task<>();
        task.setCallable(() -> storeSnapshot(networkSnapshot));
        // The database insert is queued on the same DispatchingTask used for lookups.
        getComponent(LegacyBinder.class).bindValue(getSnapshotTask(), task);
    }

    private Void storeSnapshot(NetworkSnapshot networkSnapshot) {
        getDatabase().networkSnapshotDao().insert(networkSnapshot);
        return null;
    }

    public final DispatchingTask getSnapshotTask() {
        if (snapshotTask == null) {
            snapshotTask = new DispatchingTask("");
        }

        return snapshotTask;
    }

    public final NetworkSnapshotDatabase getDatabase() {
        if (snapshotDatabase == null) {
            // Built once on first use; fallbackToDestructiveMigration makes Room drop and recreate
            // the tables instead of failing when the schema version changes without a migration.
            snapshotDatabase = Room.databaseBuilder(
                getApplicationContext(),
                NetworkSnapshotDatabase.class,
                "network-snapshots-db").fallbackToDestructiveMigration().build();
        }
        return snapshotDatabase;
    }

    public final String getEncryptionType(WifiConnectionViewModel wifiInfoManager) {
        LiveData<WifiConnectionInfo> wifiStatusLiveData = wifiInfoManager.getInfoLiveData();

        // Falls back to SecurityType.UNKNOWN when the LiveData holds no value yet; the enum name
        // is what goes into the JSON.
        return (wifiStatusLiveData.getValue() == null ? SecurityType.UNKNOWN : wifiStatusLiveData.getValue().getSecurityType()).name();
    }

    public final void uploadSnapshot(@NonNull NetworkSnapshot networkSnapshot) {
        // A zero timestamp marks a snapshot that has not been through saveSnapshot, so a
        // fingerprint is requested; stamped snapshots are cached and sent as they are.
        if (networkSnapshot.getTimestamp() == 0) {
            final NetworkFingerprintTask networkFingerprintRequest = new NetworkFingerprintTask(networkSnapshot);

            networkFingerprintRequest.setListener(new BaseApiRequest.ResponseCallback<NetworkSnapshot>() {
                @Override
                public void onResult(CommandResult<NetworkSnapshot> response) {
                    // The response payload is saved and sent, not the snapshot that was passed in.
                    saveSnapshot(response.getPayload());
                    sendSnapshot(response.getPayload());
                }

                @Override
                public void onError(long errorCode) {
                    // Only this error code records the time that isRecentlyChecked compares
                    // against; other errors leave refreshes unthrottled.
                    if (538984449L == errorCode) {
                        long currentTimestamp = getComponent(LegacyTimestampProvider.class).getTimestamp();
                        getComponent(CacheStore.class).setItem(SettingKeys.SNAPSHOT_ERROR_TIME, currentTimestamp);
                    }
                }
            });
            AppConfigFactory.postEvent(networkFingerprintRequest);
        } else {
            snapshotsByNetworkId.put(networkSnapshot.getNetworkId(), networkSnapshot);
            sendSnapshot(networkSnapshot);
        }
    }

/*-----------------------------------------------------------[SETTINGS]-----------------------------------------------------------*/

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return ToggleSettings.class;
    }

    @Override
    public boolean isConfigured() {
        // Configured means the enabled flag has been written at least once, whatever its value.
        return getSettings().containsKey(SettingKeys.SNAPSHOTS_ENABLED);
    }

    public final boolean isEnabled() {
        return getSettings().getItem(SettingKeys.SNAPSHOTS_ENABLED);
    }

    @Override
    public void setEnabled(boolean enable) {
        getSettings().setItem(SettingKeys.SNAPSHOTS_ENABLED, enable);

        // Turning the feature on runs an immediate refresh; turning it off leaves cached and
        // stored snapshots in place.
        if (enable) {
            refreshSnapshot();
        }
    }
}

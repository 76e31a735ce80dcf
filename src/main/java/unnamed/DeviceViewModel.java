/*
 * Connects device-scan events from the main component to LiveData observers and sends user changes
 * back as signals. The constructor registers the instance, and each @Handler method posts its
 * payload into one of four MutableLiveValue fields. The getters expose those fields as read-only
 * LiveData. Setters send signals through the main component, while getStatus and isActive read the
 * value of a request to it.
 */
package unnamed;

import android.util.Pair;

import androidx.lifecycle.LiveData;

import com.quanorix.ems.connectedhome.core.common.entities.Device;
import com.quanorix.ems.connectedhome.core.common.entities.ScanState;
import com.quanorix.framework.commands.Handler;

import java.util.List;

public class DeviceViewModel extends BaseComponentActivity implements LegacyContract {
    public MutableLiveValue<ScanState> deviceData = new MutableLiveValue<>();
    public MutableLiveValue<EventRecord3> statusData = new MutableLiveValue<>();
    public MutableLiveValue<Device> entityData = new MutableLiveValue<>();
    public MutableLiveValue<List<Device>> entityListData = new MutableLiveValue<>();

    public DeviceViewModel() {
        // Registering here subscribes the @Handler methods below to events that the main component
        // routes to this instance.
        getMainComponent().register(this);
    }

    @Handler(declaredIn = DeviceEvents.class, key = "${617}")
    private void onDeviceChanged(ScanState state) {
        deviceData.postValue(state);
    }

    @Handler(declaredIn = DeviceEvents.class, key = "${618}")
    private void onStatusChanged(EventRecord3 status) {
        statusData.postValue(status);
    }

    @Handler(declaredIn = DeviceEvents.class, key = "${619}")
    private void onEntityChanged(Device entity) {
        entityData.postValue(entity);
    }

    @Handler(declaredIn = DeviceEvents.class, key = "${620}")
    private void onEntityListChanged(List<Device> entityList) {
        entityListData.postValue(entityList);
    }

    public EventRecord3 getStatus() {
        // The cast throws ClassCastException if the request's value is not an EventRecord3.
        return (EventRecord3) getMainComponent().request(ConnectedHomeCommands.eventRecordRequest).getValue();
    }
    public LiveData<EventRecord3> getStatusLiveData() {
        return statusData;
    }
    public LiveData<ScanState> getDeviceLiveData() {
        return deviceData;
    }
    public final CacheStore getNavigator() {
        // Looks up the shared CacheStore view model from the component provider on every call.
        return getComponentProvider().getProvidedViewModel(CacheStore.class);
    }

    public void setFlag(boolean flag) {
        getMainComponent().send(ConnectedHomeCommands.flagSignal, flag);
    }
    public boolean isActive() {
        // Unboxing throws NullPointerException if the request's value is null.
        return (Boolean) getMainComponent().request(ConnectedHomeCommands.checkedRequest).getValue();
    }

    public void setPairValue(int key, String value) {
        // Key and value travel together as one android.util.Pair payload.
        getMainComponent().send(ConnectedHomeCommands.pairSignal, new Pair<>(key, value));
    }
    public void setIntValue(int value) {
        getMainComponent().send(ConnectedHomeCommands.countSignal, value);
    }

    public void setEntity(Device entity) {
        getMainComponent().send(ConnectedHomeCommands.deviceSignal, entity);
    }

    public void setEnabledFlag(boolean flag) {
        getMainComponent().send(ConnectedHomeCommands.enabledSignal, flag);
        // Unlike setDisabledFlag, this also records SCAN_EXECUTED as true through the CacheStore
        // from getNavigator.
        getNavigator().setItem(ConnectedHomeSettings.SCAN_EXECUTED, true);
    }
    public void setDisabledFlag(boolean flag) {
        getMainComponent().send(ConnectedHomeCommands.disabledSignal, flag);
    }

    public LiveData<Device> getEntityLiveData() {
        return entityData;
    }
    public LiveData<List<Device>> getEntityListLiveData() {
        return entityListData;
    }
}

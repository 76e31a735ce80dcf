/*
 * Mirrors a device boolean setting into LiveData. The value is read from EventBus2 at construction
 * and updated by a handler annotated for a DeviceEvents key, while setEnabled only sends a
 * command.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

public class BooleanSettingViewModel extends BaseComponentActivity implements LegacyContract {
    public MutableLiveValue<Boolean> enabledState = new MutableLiveValue<>();

    public BooleanSettingViewModel() {
        EventBus2.register(this);
        enabledState.postValue(isEnabled());
    }

    @Handler(declaredIn = DeviceEvents.class, key = "${624}")
    private void onEnabledChanged(boolean enabled) {
        enabledState.postValue(enabled);
    }

    public boolean isEnabled() {
        return EventBus2.getBoolean(DeviceEvents.enabledKey);
    }

    public void setEnabled(boolean state) {
        // Does not touch enabledState, so the LiveData changes only when the handler receives a
        // value.
        EventBus2.send(ConnectedHomeCommands.visibleSignal, state);
    }

    public LiveData<Boolean> getEnabledLiveData() {
        return enabledState;
    }
}

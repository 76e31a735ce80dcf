/*
 * Holds a Boolean status as LiveData. The constructor seeds it from the value stored under
 * SettingKeys.settingValueKey, and the annotated handler posts each change.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

public class PremiumStatusViewModel extends ResourceHolder {

    public MutableLiveValue<Boolean> state = new MutableLiveValue<>();

    public PremiumStatusViewModel() {
        onStatusChanged(EventBus2.get(SettingKeys.settingValueKey).getValue());
    }

    public LiveData<Boolean> getState() {
        return state;
    }

    @Handler(declaredIn = ConfigKeys4.class, key = "${131}")
    public void onStatusChanged(SettingValue<Boolean> status) {
        state.postValue(status.getValue());
    }
}

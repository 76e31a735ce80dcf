/*
 * Exposes a feature's enabled flag to the UI in two ways. isFeatureEnabled reads the stored
 * setting directly. getEnabledState delivers TRUE or FALSE values posted by two event handlers
 * that the constructor registers. setMessageRes stores a string resource id as a setting.
 */
package unnamed;

import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

public class SettingsModel extends BaseComponentActivity implements LegacyContract {
    public MutableLiveValue<Boolean> enabledState = new MutableLiveValue<>();

    public SettingsModel() {
        getMainComponent().registerHandlers(this);
    }

    @Handler(declaredIn = EventType.class, key = "${1478}")
    private void onFeatureDisabled() {
        // Each disable event posts FALSE and each enable event posts TRUE; nothing else writes
        // this value.
        enabledState.postValue(Boolean.FALSE);
    }

    @Handler(declaredIn = EventType.class, key = "${1477}")
    private void onFeatureEnabled() {
        enabledState.postValue(Boolean.TRUE);
    }

    public boolean isFeatureEnabled() {
        // Boolean.TRUE.equals makes a null setting value count as false instead of throwing on
        // unboxing.
        return Boolean.TRUE.equals(getMainComponent().getSetting(SettingKeys2.featureEnabled).getValue());
    }

    public void setMessageRes(@StringRes int messageRes) {
        getMainComponent().putSetting(SettingKeys2.messageRes, messageRes);
    }

    public LiveData<Boolean> getEnabledState() {
        return enabledState;
    }
}

/*
 * Exposes Wi-Fi settings and network state, resolving the provider components again on each call,
 * and publishes network availability through a Boolean live value whenever the handled event
 * arrives.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.framework.commands.Handler;

public class DeviceProtectionViewModel extends BaseComponentActivity implements LegacyContract{

    public MutableLiveValue<Boolean> loading = new MutableLiveValue<>();

    public DeviceProtectionViewModel() {
         getComponentProvider().getProvidedViewModel(ApkScanTask.class).inject(this);
    }

    public final WifiInfoProvider getSettings() {
        return resolveAppComponent(WifiInfoProvider.class);
    }

    /**
     * Each call also sends the ID to ConnectedHomeSection2 under the key "networkId", so this
     * getter has a side effect.
     */
    public int getNetworkId() {
        int networkId = getSettings().getNetworkId();
        CommandDispatcher commandDispatcher = findComponent(CommandDispatcher.class);
        commandDispatcher.send(ConnectedHomeSection2.class, "networkId", networkId);
        return networkId;
    }

    public String getDeviceName() {
        return getSettings().getSsid();
    }

    public boolean isEnabled() {
        return getAccountState().isNetworkAvailable();
    }

    public boolean isConnected() {
        return getAccountState().isNetworkConnected();
    }

    public final NetworkStateProvider getAccountState() {
        return resolveAppComponent(NetworkStateProvider.class);
    }

    /**
     * Observers of getLoadingState receive the current network availability from isEnabled, not a
     * separate loading flag.
     */
    @Handler(declaredIn = EventType.class, key = "${1499}")
    private void onPolicyUpdated() {
        loading.postValue(isEnabled());
    }

    /**
     * Returns the same object as the public loading field, typed as read-only LiveData.
     */
    public LiveData<Boolean> getLoadingState() {
        return loading;
    }
}

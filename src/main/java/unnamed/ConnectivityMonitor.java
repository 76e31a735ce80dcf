/*
 * Registered as a network callback, it turns each available network into true and each lost
 * network into false on one LiveData that observers read.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the device has a network, as told by the connectivity callbacks it is registered for.
 */
@Singleton
public class ConnectivityMonitor extends ConnectivityManager.NetworkCallback implements HiltScreenComponent {
    /**
     * Holds no value until the first callback, so observers see nothing before a network is
     * reported.
     */
    public final MutableLiveData<Boolean> connectedState = new MutableLiveData<>();

    @Inject
    public ConnectivityMonitor() {
    }

    public LiveData<Boolean> getConnectedState() {
        return connectedState;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        // postValue hands the value over to the main thread, as these callbacks can run on another
        // thread.
        connectedState.postValue(Boolean.TRUE);
    }

    @Override
    public void onLost(@NonNull Network network) {
        connectedState.postValue(Boolean.FALSE);
    }
}

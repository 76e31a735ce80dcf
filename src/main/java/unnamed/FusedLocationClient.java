/*
 * Wraps a remote fused-location service, forwarding last-location, mock-mode and location-update
 * calls to the interface returned by clientProvider.getService(), and calling
 * clientProvider.release() first on most of these paths. Three maps keep the callback holders
 * registered so far, keyed by ListenerHolder keys, so that a later call can find the same binder
 * and ask the service to drop it. requestLocationUpdates stores its holder in locationListeners
 * through getListenerHolder, and removeLocationUpdates takes it out again. removeAllListeners
 * sends a removal for every holder in all three maps and then empties them. The mockMode field
 * tracks the last mock-mode value the service accepted.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import com.google.android.gms.location.LocationSettingsRequest;

public final class FusedLocationClient {
    public final Context context;
    public final RemoteServiceHolder<IFusedLocationProvider> clientProvider;
    public boolean mockMode = false;
    /**
     * Only removeAllListeners reads this map here; each value is sent back through
     * createWithListener as a removal.
     */
    public final Map<ListenerHolder.ListenerKey<LocationChangeListener>, LocationUpdateCallback> locationCallbacks = new HashMap();
    /**
     * Each value is passed as a binder to updateDeviceOrientationRequest with code 2 when
     * everything is removed.
     */
    public final Map<ListenerHolder.ListenerKey<Object>, LocationClientHolder> activityCallbacks = new HashMap();
    /**
     * Shared by getListenerHolder, removeLocationUpdates and removeAllListeners, which all lock on
     * this map before touching it.
     */
    public final Map<ListenerHolder.ListenerKey<LocationResultCallback>, LocationCallbackHolder> locationListeners = new HashMap();

    public FusedLocationClient(Context context, RemoteServiceHolder<IFusedLocationProvider> clientProvider) {
        this.context = context;
        this.clientProvider = clientProvider;
    }

    public final Location getLastLocation() throws RemoteException {
        this.clientProvider.release();
        return (this.clientProvider.getService()).getLastLocation(this.context.getPackageName());
    }

    public final void setMockMode(boolean isMockMode) throws RemoteException {
        this.clientProvider.release();
        (this.clientProvider.getService()).setMockMode(isMockMode);
        // The flag is set only after the remote call returns, so a RemoteException leaves it at
        // its previous value and resetMockMode still sees the last value the service accepted.
        this.mockMode = isMockMode;
    }

    public final void requestLocationUpdates(LocationSettingsRequest locationRequest, ListenerHolder<LocationResultCallback> locationUpdatesListener, LocationStatusCallback locationSettingsStates) throws RemoteException {
        this.clientProvider.release();

        // Reuses the holder already stored for this listener's key, so repeated requests for one
        // listener share one binder, which removeLocationUpdates can later find.
        IInterface callback = this.getListenerHolder(locationUpdatesListener);
        IFusedLocationProvider fusedLocationProvider = this.clientProvider.getService();

        // Code 1 carries the request and the listener binder; the status callback is optional and
        // becomes a null binder when absent.
        LocationRequestUpdateData data = new LocationRequestUpdateData(1, locationRequest, null, null, callback.asBinder(), locationSettingsStates != null ? locationSettingsStates.asBinder() : null);
        fusedLocationProvider.setLocationSettings(data);
    }

    public final void removeLocationUpdates(ListenerHolder.ListenerKey<LocationResultCallback> listener, LocationStatusCallback locationSettingsStates) throws RemoteException {
        this.clientProvider.release();
        // A null key throws here, before the map is locked or the service is contacted.
        Preconditions.checkNotNull(listener, "Invalid null listener key");
        synchronized(this.locationListeners) {
            LocationCallbackHolder holder = this.locationListeners.remove(listener);
            // An unknown or already-removed key finds no holder, so nothing is sent and the call
            // does nothing.
            if (holder != null) {
                // The holder is cleared before the removal is sent to the service.
                holder.clear();
                (this.clientProvider.getService()).setLocationSettings(LocationRequestUpdateData.createWithCallback(holder, locationSettingsStates));
            }

        }
    }

    public final void removeAllListeners() throws RemoteException {

        // Each map is locked on its own while it is walked; a RemoteException from the service
        // stops the loop before clear(), leaving the remaining entries in that map.
        synchronized(this.locationCallbacks) {
            Iterator<LocationUpdateCallback> callbackIterator = this.locationCallbacks.values().iterator();

            while(callbackIterator.hasNext()) {
                LocationUpdateCallback callback = callbackIterator.next();
                if (callback != null) {
                    (this.clientProvider.getService()).setLocationSettings(LocationRequestUpdateData.createWithListener(callback, null));
                }
            }

            this.locationCallbacks.clear();
        }

        synchronized(this.locationListeners) {
            Iterator<LocationCallbackHolder> listenerIterator = this.locationListeners.values().iterator();

            while(listenerIterator.hasNext()) {
                LocationCallbackHolder listener = listenerIterator.next();
                if (listener != null) {
                    (this.clientProvider.getService()).setLocationSettings(LocationRequestUpdateData.createWithCallback(listener, null));
                }
            }

            this.locationListeners.clear();
        }

        synchronized(this.activityCallbacks) {
            Iterator<LocationClientHolder> holderIterator = this.activityCallbacks.values().iterator();

            while(holderIterator.hasNext()) {
                IInterface callback = holderIterator.next();
                if (callback != null) {
                    (this.clientProvider.getService()).updateDeviceOrientationRequest(new DeviceOrientationRequestUpdateData(2, null, callback.asBinder(), null));
                }
            }

            this.activityCallbacks.clear();
        }
    }

    public final void resetMockMode() throws RemoteException {
        // Skips the remote call entirely when mock mode was never turned on or was already reset.
        if (this.mockMode) {
            this.setMockMode(false);
        }

    }

    // Returns the holder registered for the listener's key, creating one if needed.
    public final LocationCallbackHolder getListenerHolder(ListenerHolder<LocationResultCallback> locationUpdatesListener) {
        ListenerHolder.ListenerKey<LocationResultCallback> listenerKey = locationUpdatesListener.getListenerKey();
        synchronized(this.locationListeners) {
            LocationCallbackHolder listener = this.locationListeners.get(listenerKey);
            if (listener == null) {
                listener = new LocationCallbackHolder(locationUpdatesListener);
            }

            // The put runs even when the holder already existed, so a key always maps to a single
            // holder.
            this.locationListeners.put(locationUpdatesListener.getListenerKey(), listener);
            return listener;
        }
    }
}

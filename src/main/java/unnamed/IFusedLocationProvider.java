/*
 * Binder interface to a remote fused location service. It covers the last location, settings
 * checks with a callback, updates delivered by PendingIntent, mock mode and orientation requests.
 * Each call can throw RemoteException.
 */
package unnamed;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface IFusedLocationProvider extends IInterface {
    Location getLastLocation(String name) throws RemoteException;

    void checkLocationSettings(LocationSettingsQuery query, IResultCallback iResultCallback, String name) throws RemoteException;

    void removeLocationUpdates(PendingIntent pendingIntent) throws RemoteException;

    void requestLocationUpdates(long interval, boolean enabled, PendingIntent pendingIntent) throws RemoteException;

    void setLocationSettings(LocationRequestUpdateData requestUpdateData) throws RemoteException;

    void setMockMode(boolean mockMode) throws RemoteException;

    void updateDeviceOrientationRequest(DeviceOrientationRequestUpdateData requestUpdateData) throws RemoteException;
}

/*
 * Wraps an IBinder as a DeviceOrientationListener, passing it and the listener's interface
 * descriptor to RemoteBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class DeviceOrientationListenerProxy extends RemoteBinderProxy implements DeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}

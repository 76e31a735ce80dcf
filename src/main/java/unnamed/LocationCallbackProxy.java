/*
 * Binder proxy that sends calls to a remote IBinder under the location callback interface
 * descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class LocationCallbackProxy extends RemoteBinderProxy implements com.google.android.gms.location.g {

    public LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }
}

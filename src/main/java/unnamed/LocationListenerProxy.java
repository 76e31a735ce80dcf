/*
 * Client-side binder proxy that tags its calls with the location listener interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class LocationListenerProxy extends RemoteBinderProxy implements com.google.android.gms.location.i {
  public LocationListenerProxy(IBinder remote) {
    super(remote, "com.google.android.gms.location.ILocationListener");
  }
}

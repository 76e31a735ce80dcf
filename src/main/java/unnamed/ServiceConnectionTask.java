/*
 * Runnable that finishes binding to a service. Under the connector's lock it either fails the
 * connection or wraps the binder as the connector's messenger, advances its state and processes
 * queued work.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceConnectionTask implements Runnable {
  public final ServiceConnector connection;
  public final IBinder binder;

  public ServiceConnectionTask(ServiceConnector connection, IBinder iBinder) {
    this.connection = connection;
    this.binder = iBinder;
  }

  @Override
  public final void run() {
    ServiceConnector serviceConnection = connection;
    IBinder iBinder = binder;
    // Holding the connector's monitor keeps fail, the state change and queue processing atomic
    // with respect to other code synchronized on the same object.
    synchronized (serviceConnection) {
      if (iBinder == null) {
        serviceConnection.fail(0, "Null service connection");
        return;
      }

      try {
        serviceConnection.messenger = new com.google.firebase.iid.a(iBinder);
      } catch (RemoteException e) {
        serviceConnection.fail(0, e.getMessage());
        return;
      }

      // The state becomes 2 only after the messenger exists and before the queue is processed.
      serviceConnection.state = 2;

      serviceConnection.processQueue();
      return;
    }
  }
}

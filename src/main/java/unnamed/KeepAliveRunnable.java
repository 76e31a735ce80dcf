/*
 * Task that sends a keepAlive request to the remote service held by its owner PackSyncer, passing
 * the owner's package name, the version and a callback wrapping the owner and listener. A
 * RemoteException is logged at debug level and is not rethrown.
 */
package unnamed;

import android.os.RemoteException;

public final class KeepAliveRunnable extends BaseTask {

  public KeepAliveRunnable(PackSyncer packSyncer, ResultCallback13 packSyncerCallback, ResultCallback13 keepAliveCallback) {
    super(packSyncerCallback);
    this.owner = packSyncer;
    this.listener = keepAliveCallback;
  }

  @Override
  public final void runKeepAlive() {
    try {
      PackSyncer.serviceOf(this.owner).get().keepAlive(PackSyncer.packageNameOf(this.owner), PackSyncer.getVersion(), new KeepAliveCallback(this.owner, this.listener));
    } catch (RemoteException e) {
      PackSyncer.logger().d(e, "keepAlive",new Object[0]);
    }

  }

  public final PackSyncer owner;
  public final ResultCallback13 listener;
}

/*
 * Forwards service connect and disconnect callbacks to the owning BoundService. Each callback logs
 * the event with the component name, then hands a task to the owner's runTask. On connect the task
 * carries the received binder; on disconnect it is a cleanup task built from this connection.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;

public final class BoundServiceConnection implements ServiceConnection {

    @NonNull
    public final BoundService owner;

    public BoundServiceConnection(@NonNull final BoundService service) {
        owner = service;
    }

    @Override
    public final void onServiceConnected(final ComponentName name, final IBinder binder) {
        BoundService.getLogger(owner).debug("ServiceConnectionImpl.onServiceConnected(%s)", name);
        BoundService.runTask(owner, new BinderConnectedTask(this, binder));
    }

    @Override
    public final void onServiceDisconnected(final ComponentName name) {
        BoundService.getLogger(owner).debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        BoundService.runTask(owner, new CleanupTask(this));
    }
}

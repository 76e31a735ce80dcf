/*
 * Runs once a bound service's binder arrives. It turns the binder into the service interface
 * through the owner's factory and stores it. It then fires the connected and ready callbacks and
 * drains the tasks queued while disconnected.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import java.util.Iterator;

public final class BinderConnectedTask extends BaseTask {
    public final BoundServiceConnection host;

    public final IBinder binder;

    public BinderConnectedTask(BoundServiceConnection host, IBinder binder) {
        this.host = host;
        this.binder = binder;
    }

    @Override
    public final void onExecute() {
        BoundService service = this.host.owner;
        IInterface serviceInterface = (IInterface) BoundService.getInterfaceFactory(service).asInterface(this.binder);
        BoundService.setInterface(service, serviceInterface);

        BoundService.onServiceConnected(service);

        BoundService.notifyReady(service);

        // Queued tasks run only after the interface is stored, so they can use it; the queue is
        // cleared after the loop, so a task that throws leaves the rest queued.
        Iterator iterator = BoundService.getPendingTasks(service).iterator();

        while (iterator.hasNext()) {
            Runnable task = (Runnable) iterator.next();
            task.run();
        }

        BoundService.getPendingTasks(service).clear();
    }
}

/*
 * Runs a background task that asks the remote asset-pack service to cancel the given packs. It
 * passes the package name, the session id and a service callback that wraps resultCallback. A
 * RemoteException is logged with the pack list and is not rethrown.
 */
package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class CancelDownloadsTask extends BaseTask {
    public final List packs;
    public final ResultCallback13 resultCallback;
    public final PackSyncer packSyncer;

    public CancelDownloadsTask(PackSyncer packSyncer, ResultCallback13 taskCallback, List list, ResultCallback13 resultCallback) {
        // The first callback belongs to BaseTask; resultCallback reaches only the service
        // callback.
        super(taskCallback);
        this.packSyncer = packSyncer;
        this.packs = list;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void execute() {
        // The pack list is copied into an ArrayList before the remote call.
        ArrayList list = PackSyncer.copyList(this.packs);
        try {
            ((PackService) PackSyncer.getStub(this.packSyncer).get()).cancel(PackSyncer.getPackageName(this.packSyncer), list, PackSyncer.getSessionId(), new com.google.android.play.core.assetpacks.ServiceCallback<>(this.packSyncer, this.resultCallback, (byte[]) null));
        } catch (RemoteException e) {
            PackSyncer.getLogger().error(e, "cancelDownloads(%s)", this.packs);
        }

    }
}

/*
 * A task that asks the owner's bound pack service to sync the given packs. The service receives
 * the owner's package name, the converted packs, and a callback that wraps the result callback.
 * baseCallback goes to the superclass. callback receives the sync outcome.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Map;

public final class SyncPacksTask extends BaseTask {
    public final PackSyncer owner;
    public final Map packs;
    public final ResultCallback13 callback;

    public SyncPacksTask(final PackSyncer packSyncer, final ResultCallback13 baseCallback,
            final Map packs, final ResultCallback13 callback) {
        super(baseCallback);
        this.owner = packSyncer;
        this.packs = packs;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            ((PackService) PackSyncer.getConnection(this.owner).getService()).syncPacks(PackSyncer.getPackageName(this.owner),
                    PackSyncer.convertPacks(this.packs),
                    new PackSyncResultCallback(this.owner, this.callback));
        } catch (RemoteException e) {
            PackSyncer.getLogger().error(e, "syncPacks");
            // A RemoteException is logged and then reported to callback as an unchecked
            // RuntimeException, so the caller still gets a result.
            this.callback.fail(new RuntimeException(e));
        }

    }
}

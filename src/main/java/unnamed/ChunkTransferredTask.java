/*
 * A task that, when executed, tells the remote pack service that a chunk of a pack was
 * transferred. It gets the service from the PackSyncer's connection. It passes the session key,
 * chunk info built from the session id, pack name, version tag and chunk count, a default bundle,
 * and an object built from the syncer and listener. A RemoteException is logged and not rethrown.
 */
package unnamed;

import android.os.RemoteException;

public final class ChunkTransferredTask extends BaseTask {

    public final PackSyncer packSyncer;
    public final int chunkCount;
    public final ResultCallback13 listener;
    public final String packName;
    public final int sessionId;
    public final String versionTag;


    /**
     * The callback goes to the base task, while the listener is passed into the object given to
     * the remote call. Both have the same type but are kept apart.
     */
    public ChunkTransferredTask(PackSyncer packSyncer, ResultCallback13 callback, int sId, String packName, String versionTag, int chunkCount, ResultCallback13 listener) {
        super(callback);
        this.packSyncer = packSyncer;
        this.sessionId = sId;
        this.packName = packName;
        this.versionTag = versionTag;
        this.chunkCount = chunkCount;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        try {
            ((PackService) PackSyncer.getServiceConnection(this.packSyncer).get()).notifyChunkTransferred(PackSyncer.getSessionKey(this.packSyncer), PackSyncer.buildChunkInfo(this.sessionId, this.packName, this.versionTag, this.chunkCount), PackSyncer.createDefaultBundle(), new com.google.android.play.core.assetpacks.a<>(this.packSyncer, this.listener, (char[]) null));
        } catch (RemoteException e) {
            PackSyncer.getLogger().error(e, "notifyChunkTransferred");
        }
    }
}

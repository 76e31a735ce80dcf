/*
 * Task that asks a remote asset service for the file descriptor of one chunk of a module,
 * identified by session id, package name, module name and chunk index. The call passes a new b
 * built from the owning PackSyncer and the stored callback. A RemoteException is logged with the
 * chunk's identifiers and reported to that callback as a failure.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.play.core.assetpacks.b;

public final class ChunkFileDescriptorTask extends BaseTask {

    public final ResultCallback13 callback;
    public final int chunkIndex;
    public final String moduleName;
    public final String packageName;
    public final PackSyncer owner;
    public final int sessionId;

    public ChunkFileDescriptorTask(
            PackSyncer commandParamsBuilder,
            ResultCallback13 resultCallback,
            int sessionId,
            String packageName,
            String moduleName,
            int chunkIndex,
            ResultCallback13 arraySerializer) {
        // Only resultCallback goes to the base task; the separate arraySerializer argument becomes
        // the callback that execute uses.
        super(resultCallback);
        this.owner = commandParamsBuilder;
        this.sessionId = sessionId;
        this.packageName = packageName;
        this.moduleName = moduleName;
        this.chunkIndex = chunkIndex;
        this.callback = arraySerializer;
    }

    @Override
    public final void execute() {
        try {
            RemoteAssetService service = (RemoteAssetService) PackSyncer.getServiceConnection(this.owner).getService();
            // The package name passed first is the owner's, read through PackSyncer, while the one
            // inside the chunk bundle is the constructor argument.
            service.getChunkFileDescriptor(PackSyncer.getPackageName(this.owner),
                    PackSyncer.createChunkBundle(
                            this.sessionId,
                            this.packageName,
                            this.moduleName,
                            this.chunkIndex),
                    PackSyncer.createOptionsBundle(),
                    new b(this.owner, this.callback));
        } catch (RemoteException e) {
            PackSyncer.getLogger().error(
                    "getChunkFileDescriptor(%s, %s, %d, session=%d)",
                    this.packageName, this.moduleName, Integer.valueOf(this.chunkIndex), Integer.valueOf(this.sessionId));
            this.callback.fail(new RuntimeException(e));
        }
    }
}

/*
 * Task that tells the pack service one module has completed. execute gets the bound service from
 * the owning PackSyncer and builds a bundle from the module id and name plus an options bundle. It
 * then passes a NotifyCompletionTask carrying the completion callback and result code for the
 * service's reply.
 */
package unnamed;

import android.os.RemoteException;

public final class ModuleNotifier extends BaseTask {
    public final PackSyncer owner;
    public final int moduleId;
    public final String moduleName;
    public final ResultCallback13 callback;
    public final int resultCode;

    public ModuleNotifier(PackSyncer syncer, ResultCallback13 taskCallback, int moduleId, String moduleName, ResultCallback13 completionCallback, int resultCode) {
        // taskCallback goes to BaseTask. completionCallback is kept separately for
        // NotifyCompletionTask.
        super(taskCallback);
        this.owner = syncer;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.callback = completionCallback;
        this.resultCode = resultCode;
    }

    @Override
    public final void execute() {
        try {
            ((PackService) PackSyncer.getServiceConnection(this.owner).getService()).notifyModuleCompleted(PackSyncer.getPackageName(this.owner), PackSyncer.createModuleBundle(this.moduleId, this.moduleName), PackSyncer.createOptionsBundle(), new NotifyCompletionTask(this.owner, this.callback, this.moduleId, this.moduleName, this.resultCode));
        } catch (RemoteException e) {
            // A remote failure is only logged. Neither callback is invoked here.
            PackSyncer.getLogger().error(e, "notifyModuleCompleted");
        }
    }
}

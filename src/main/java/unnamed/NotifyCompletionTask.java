/*
 * When b receives a bundle, it releases the manager's service connection and logs the bundle's
 * error_code. It then calls notifyModuleCompleted again for the same module with one fewer retry,
 * and retrying stops once the count reaches zero.
 */
package unnamed;

import android.os.Bundle;

public final class NotifyCompletionTask extends com.google.android.play.core.assetpacks.a<Void> {
    public final PackSyncer manager;
    public final int moduleIndex;
    public final String moduleName;
    public final int retryCount;

    public NotifyCompletionTask(PackSyncer manager, ResultCallback13 callback, int moduleIndex, String moduleName, int retryCount) {
        super(manager, callback);
        this.manager = manager;
        this.moduleIndex = moduleIndex;
        this.moduleName = moduleName;
        this.retryCount = retryCount;
    }

    @Override
    public final void b(Bundle bundle) {
        PackSyncer.getServiceConnection(this.manager).release();
        // Bundle.getInt yields 0 when the key is absent.
        int errorCode = bundle.getInt("error_code");
        PackSyncer.getLogger().e("onError(%d), retrying notifyModuleCompleted...", Integer.valueOf(errorCode));
        int remaining = this.retryCount;
        // retryCount 2 gives a retry with 1, then one with 0, after which no further call follows.
        if (remaining > 0) {
            PackSyncer manager = this.manager;
            int moduleIndex = this.moduleIndex;
            String moduleName = this.moduleName;
            // retry with one attempt fewer
            int retryCount2 = remaining - 1;
            PackSyncer.notifyModuleCompleted(manager, moduleIndex, moduleName, retryCount2);
        }
    }
}

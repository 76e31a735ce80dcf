/*
 * Anti-theft view model that counts as active while protection status is on, and that only signals
 * completion when the command under its annotated key arrives.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class SyncCommandHandler extends AntitheftViewModelBase {

    public boolean isFeatureActive() {
        return ((ProtectionStatusProvider2) getService(ProtectionStatusProvider2.class)).isProtected();
    }

    @Handler(declaredIn = CommonKeys.class, key = "${42}")
    public void onSyncCommand() {
        notifyDone();
    }
}

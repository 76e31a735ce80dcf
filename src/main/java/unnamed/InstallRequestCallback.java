/*
 * An install-request callback that, after the base handling, reads the PendingIntent stored under
 * "confirmation_intent" in the bundle and sets it, wrapped in ConfirmationInfo, as the result.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;

public final class InstallRequestCallback extends BaseInstallCallback<ConfirmationInfo>
{
    public InstallRequestCallback(final PlayCoreManager playCoreManager, final ResultCallback13 resultCallback13) {
        super(playCoreManager, new PlayCoreLogger("OnRequestInstallCallback"), resultCallback13);
    }
    
    @Override
    public final void onRequestInstall(final Bundle bundle) throws RemoteException {
        super.onRequestInstall(bundle);
        this.resultCallback.trySetResult(ConfirmationInfo.create((PendingIntent)bundle.get("confirmation_intent")));
    }
}

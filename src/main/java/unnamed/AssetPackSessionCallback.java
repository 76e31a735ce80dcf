/*
 * Background task that sends a session request for one session id to the pack service. The syncer
 * supplies the service, the pack name, the session parameters and the extras. A RemoteException
 * from the call is logged as a failed session notification instead of being rethrown.
 */
package unnamed;

import android.os.RemoteException;

public final class AssetPackSessionCallback extends BaseTask {
    public final PackSyncer sessionManager;
    public final int sessionId;
    public final SessionResultCallback listener;

    public AssetPackSessionCallback(PackSyncer sessionManager, SessionResultCallback callback, int sessionId, SessionResultCallback resultCallback) {
        // The first callback goes to the base task, and the second is the one wrapped into the
        // service request.
        super(callback);
        this.sessionManager = sessionManager;
        this.sessionId = sessionId;
        this.listener = resultCallback;
    }

    @Override
    public final void run() {
        try {
            ((PackService) PackSyncer.obtainService(sessionManager).get())
                    .sendSessionRequest(PackSyncer.getPackName(sessionManager), PackSyncer.getSessionParams(sessionId), PackSyncer.getPackExtras(),
                            new com.google.android.play.core.assetpacks.a<>(sessionManager, listener, (int[]) null));
        } catch (RemoteException e) {
            PackSyncer.getLogger().error(e, "notifySessionFailed");
        }
    }
}

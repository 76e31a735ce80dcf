/*
 * Task that asks the remote review service for an in-app review through the manager's connection,
 * passing the package name, fresh extras and a callback wrapper. A RemoteException is logged and
 * reported to callback as a RuntimeException instead of being thrown.
 */
package unnamed;

import android.os.RemoteException;

public final class ReviewRequestTask extends BaseTask {
    public final ResultHolder callback;
    public final PlayCoreManager reviewManager;

    public ReviewRequestTask(PlayCoreManager reviewManager, ResultHolder task, ResultHolder callback) {
        super(task);
        this.reviewManager = reviewManager;
        this.callback = callback;
    }

    @Override
    public final void requestReview() {
        try {
            this.reviewManager.connection.getService().requestInAppReview(PlayCoreManager.packageNameOf(this.reviewManager), ReviewExtras.create(), new InstallRequestCallback(this.reviewManager, this.callback));
        } catch (RemoteException e) {
            PlayCoreManager.logger().error(e, "error requesting in-app review for %s", PlayCoreManager.packageNameOf(this.reviewManager));
            this.callback.fail(new RuntimeException(e));
        }
    }
}

/*
 * On Android 10 and newer, requests an encrypted identity from RemoteRequestClient when the page
 * is shown and ends the step with a result code. The request runs on an IO scheduler and its
 * result is handled on the main scheduler. The running request is held in progressSubscription, on
 * which refresh() is called before each new request and when the step is cleared.
 */
package unnamed;

import android.os.Build;

/**
 * Page showing progress while the IMSI identity is requested.
 */
public class ImsiProgressPage extends AnalyticsStep {

    public RefreshableState progressSubscription = RefreshableStates.empty();

    @Override
    public boolean isApplicable() {
        // Applies only from Android 10 (API level 29, Build.VERSION_CODES.Q) up.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    private static final String TRACK_ID = "IMSI_PROGRESS_PAGE";

    @Override
    public void onCleared() {
        super.onCleared();
        progressSubscription.refresh();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();

        navigate(TRACK_ID);

        final RemoteRequestClient remoteApiRequestClient = getComponent(RemoteRequestClient.class);

        // The previous subscription is refreshed before being replaced, so showing the page again
        // does not leave an earlier request attached.
        progressSubscription.refresh();
        // retry(3L) is applied to the request; errors that still reach subscribe go to logError,
        // which logs and completes nothing.
        progressSubscription = remoteApiRequestClient.requestAsync()
                .retry(3L)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(markResponse -> {
                    onImsiResult(remoteApiRequestClient, markResponse);
                }, ImsiProgressPage::logError);
    }

    public static void logError(Throwable throwable) throws Throwable {
        ActivityLogger.getInstance()
                .forClass(ImsiProgressPage.class)
                .withThrowable(throwable)
                .log("${436}");
    }

    private void onImsiResult(RemoteRequestClient remoteApiRequestClient, ApiResponse<EncryptedIdentity> markResponse) throws Throwable {
        // A non-blank ident is passed to the client and ends with -1, and a blank one ends with
        // 21; an unsuccessful response ends with 20 when the status is FORBIDDEN and 21 otherwise.
        if (markResponse.isSuccessful()) {
            EncryptedIdentity identity = markResponse.getData();
            if (identity != null) {
                String ident = identity.getIdent();
                if (!StringUtils.isBlank(ident)) {
                    remoteApiRequestClient.logError(ident);
                    complete(-1, null);
                } else {
                    ActivityLogger.getInstance().forClass(ImsiProgressPage.class).log("${435}");
                    complete(21, null);
                }
            }
        } else {
            complete((markResponse.getStatus() == ApiResponse.Status.FORBIDDEN)
                    ? 20
                    : 21, null);
        }
    }

}

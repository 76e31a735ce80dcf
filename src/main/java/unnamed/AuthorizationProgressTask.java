/*
 * Shows the authorization progress view, then starts a request whose operation authorizes the held
 * data with the anti-theft service; both success and error results are cast to long and passed to
 * updateProgress to complete.
 */
package unnamed;

public class AuthorizationProgressTask extends RequestHost {

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("authorization_operation_progress");
        startRequest(
                new OperationBuilder<>()
                        .operation(this::createOperation)
                        .onSuccess(authorizationProgress -> {
                            updateProgress((long) authorizationProgress);
                        })
                        .onError(authorizationError -> {
                            // Errors take the same path as success, so an error result must also
                            // be a number.
                            updateProgress((long) authorizationError);
                        })
        );

    }

    private Operation createOperation() {
        AntiTheftService antiTheftService = getService(AntiTheftService.class);
        // The credentials are cast here, so getAccountCredentials must return an
        // AccountInfo2 instance.
        return antiTheftService.authorize((AccountInfo2) getData());
    }

    /**
     * -1 completes with code -1 and no value; any other value, such as 42, gives complete(-100,
     * 42).
     */
    public final void updateProgress(long value) {
        if (-1L == value) {
            complete(-1, null);
        } else {
            complete(-100, value);
        }
    }

}

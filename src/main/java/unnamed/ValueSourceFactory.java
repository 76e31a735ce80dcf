/*
 * Builds a LicenseFileRequest for each activation task and turns its callbacks into Result2 values
 * passed to addObserver. A delay produces a null payload with that delay, a missing payload
 * produces -1, and a payload is paired with the result's duration.
 */
package unnamed;

/**
 * Creates license file requests and publishes their results.
 */
public class ValueSourceFactory extends ViewModelWithLiveData<LicenseFileRequest.Result> {

    public BaseApiRequest.ResponseCallback<LicenseFileRequest.Result> callback = 
            new BaseApiRequest.ResponseCallback<LicenseFileRequest.Result>() {
        @Override
        public void onDelay(long delay) {
            addObserver(new Result2<>(null, delay));
        }

        @Override
        public void onResult(CommandResult<LicenseFileRequest.Result> cmdResult) {
            if (cmdResult.getPayload() == null) {
                addObserver(new Result2<>(null, -1L));
            } else {
                addObserver(new Result2<>(cmdResult.getPayload(), cmdResult.getDuration()));
            }
        }
    };

    @Override
    public LicenseFileRequest createRequest(ActivationTask it) {
        final LicenseFileRequest request;
        // Retry tasks get a request without LicenseInfo3. First attempts get LicenseInfo3, and
        // setSecondAttempt receives isRetry, which is always false in this branch.
        if (it.isRetry()) {
            request = new LicenseFileRequest(callback);
        } else {
            request = new LicenseFileRequest(callback, 
                            LicenseInfo3.getInstance());
            request.setSecondAttempt(it.isRetry());
        }
        // The task's timeout is applied to both kinds of request.
        request.setTimeout(it.getTimeout());
        return request;
    }
}

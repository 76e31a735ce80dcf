package unnamed;

/**
 * Request callback that splits a result into its payload or its error code. A result carrying a
 * code goes to {@link #onError(long)}; a payload-only result (code 0) goes to
 * {@link #onResult(Object)}. Both do nothing by default.
 */
public abstract class ResponseListener<T> implements BaseApiRequest.ResponseCallback<T> {

    @Override
    public void onResult(CommandResult<T> result) {
        if (result.hasCode()) {
            onError(result.getCode());
        } else {
            onResult(result.getPayload());
        }
    }

    @Override
    public void onDelay(long delayTime) {
        // no operation by default
    }

    public void onResult(T result) {
        // no operation by default
    }

    public void onError(long errorCode) {
        // no operation by default
    }
}

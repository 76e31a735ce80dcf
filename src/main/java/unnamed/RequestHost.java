/*
 * Keeps at most one running request. The previous request is cancelled before another starts, and
 * whatever remains is cancelled when the host is cleared.
 */
package unnamed;

public class RequestHost extends AnalyticsStep {

    public OperationBuilder<?> currentRequest;

    public <T> void startRequest(OperationBuilder<T> request) {
        // Cancelling first ensures the earlier request is not left running once its reference is
        // overwritten.
        cancelCurrent();
        currentRequest = request;
        request.start();
    }

    public final void cancelCurrent() {
        if (currentRequest != null) {
            currentRequest.cancel();
            currentRequest = null;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        cancelCurrent();
    }
}

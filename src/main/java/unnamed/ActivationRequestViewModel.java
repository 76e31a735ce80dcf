/*
 * Turns an activation task into a request wired to one shared callback, and passes each outcome to
 * observers as a pair of optional payload and a long number.
 */
package unnamed;

public class ActivationRequestViewModel extends ViewModelWithLiveData<RequestPayload> {
    public BaseRequest.ResponseCallback<RequestPayload> callback = new BaseRequest.ResponseCallback<RequestPayload>() {
        @Override
        public void onDelay(long delay) {
            ActivationRequestViewModel.this.addObserver(new Result2<>(null, delay));
        }

        @Override
        public void onResult(CommandResult<RequestPayload> result) {
            // A result without payload is reported like a delay, with no payload and -1 as the
            // number, so observers see one shape for every outcome.
            if (result.getPayload() == null) {
                ActivationRequestViewModel.this.addObserver(new Result2<>(null, -1L));
            } else {
                ActivationRequestViewModel.this.addObserver(new Result2<>(result.getPayload(), result.getDuration()));
            }
        }
    };

    @Override
    public ActivationRequest createRequest(ActivationTask commonInfo) {
        // The request object comes from the task itself; this only attaches the shared callback
        // and copies the task's parameters onto it.
        ActivationRequest request = commonInfo.getRequest();
        request.setCallback(callback);
        request.setParameters(commonInfo.getParameters());
        return request;
    }
}

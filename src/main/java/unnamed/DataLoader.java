/*
 * Loader that builds an AssociationRequest for an activation task and turns the request's callback
 * results into Result2 entries passed to addObserver.
 */
package unnamed;

public class DataLoader extends RequestLoader<AssociationRequest.AssociationData> {
    public ResponseCallback<AssociationRequest.AssociationData> resultCallback = new ResponseCallback<AssociationRequest.AssociationData>() {
        @Override
        public void onDelay(long delay) {
            // A delay report carries no data, only the delay value.
            DataLoader.this.addObserver(new Result2(null, delay));
        }

        @Override
        public void onResult(CommandResult<AssociationRequest.AssociationData> commandResult) {
            // A missing payload is reported with -1 in place of the duration, alongside null data.
            if (commandResult.getPayload() == null) {
                DataLoader.this.addObserver(new Result2(null, -1L));
            } else {
                DataLoader.this.addObserver(new Result2((AssociationRequest.AssociationData) commandResult.getPayload(), commandResult.getDuration()));
            }
        }
    };

    @Override
    public AssociationRequest createRequest(ActivationTask ticTask) {
        // The request combines the shared result callback, the task's app components and the
        // association setting read from the ApkScanTask component, and then takes on the task's
        // parameters.
        AppComponents ePSContext = ticTask.getEnvironment().getAppComponents();
        AssociationRequest associationRequest = new AssociationRequest(this.resultCallback, ePSContext, getComponent(ApkScanTask.class).getSetting(EventType.ASSOCIATION_SETTING));
        associationRequest.setTaskParameters(ticTask.getParameters());
        return associationRequest;
    }
}

/*
 * Requests the status of a command by id and exposes the reply as observable data. The
 * MainThreadLiveData is returned at once, before any reply, and is set later by the listener: to
 * the result, or, after logging the code, to an EcpTaskStatusData built from the error code.
 */
package unnamed;

public class TaskStatusFetcher extends ResourceHolder {
    public ObservableData<EcpTaskStatusData> fetchTaskStatus(String commandId) {
        MainThreadLiveData<EcpTaskStatusData> androidSubject = new MainThreadLiveData<>();
        AppConfigFactory.postEvent(new GetTaskStatusRequest(commandId, new ResponseListener<EcpTaskStatusData>() {
            @Override
            public void onError(long errorReason) {
                super.onError(errorReason);
                ComponentBuilders.newServiceBuilder(RequestLogger.class).log("EcpGetTaskStatus error: " + errorReason);
                androidSubject.setValue(EcpTaskStatusData.ofErrorCode(errorReason));
            }

            @Override
            public void onResult(EcpTaskStatusData taskStatus) {
                super.onResult(taskStatus);
                androidSubject.setValue(taskStatus);
            }
        }));
        return androidSubject;
    }
}

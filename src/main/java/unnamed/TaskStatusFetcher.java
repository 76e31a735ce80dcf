/*
 * Asks the server for the status of a command by id and exposes the answer as observable data. A
 * successful result is stored as is; an error is logged and turned into a TaskStatus via
 * fromError.
 */
package unnamed;

public class TaskStatusFetcher extends ResourceHolder {
    public ObservableData<TaskStatus> fetchTaskStatus(String commandId) {
        ResultSubject<TaskStatus> androidSubject = new ResultSubject<>();
        new TaskStatusRequest().withTaskId(commandId).send(new ResponseListener<TaskStatus>() {
            @Override
            public void onError(long errorReason) {
                super.onError(errorReason);
                ComponentBuilders.newServiceBuilder(RequestLogger.class).log("EcpGetTaskStatus error: " + errorReason);
                androidSubject.setValue(TaskStatus.fromError(errorReason));
            }

            @Override
            public void onResult(TaskStatus taskStatus) {
                super.onResult(taskStatus);
                androidSubject.setValue(taskStatus);
            }
        });
        // Returned before the response arrives; the listener fills in its value later.
        return androidSubject;
    }
}

/*
 * API request named get-task-status for the automation service that asks for one task's status by
 * id. The body holds a single task element carrying the id attribute, and the response's status,
 * return_value and error_value children are parsed into EcpTaskStatusData and set as the result.
 */
package unnamed;

import androidx.annotation.NonNull;

public class GetTaskStatusRequest extends BaseApiRequest<EcpTaskStatusData> {
    public final String taskId;

    public GetTaskStatusRequest(@NonNull String taskId, ResponseCallback<EcpTaskStatusData> callback) {
        super(callback, null);
        this.taskId = taskId;
    }

    @Override
    public void writeBody(XmlNode body) {
        body.addChildNode(MessageFactory2.createSingle("task").setAttributeValue("id", taskId));
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return RetryPolicy.RETRY_LAST_ONLY;
    }

    @Override
    public void readResponse(final VersionedItem field, final NodeRepository nameSpace) {

        final String st = field.addChild("status").getValue();
        final String res = field.addChild("return_value").getValue();
        final String err = field.addChild("error_value").getValue();

        final EcpTaskStatusData status = EcpTaskStatusData.parse(st, res, err);
        setResult(new CommandResult<>(status));
    }

    @Override
    public String getRequestName() {
        return "get-task-status";
    }

    @Override
    public String getServiceName() {
        return "automation";
    }
}
